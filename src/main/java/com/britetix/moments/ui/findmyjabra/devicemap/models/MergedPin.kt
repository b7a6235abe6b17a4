package com.britetix.moments.ui.findmyjabra.devicemap.models

import com.britetix.moments.data.local.room.FindMyBritetixData
import com.britetix.moments.ui.findmyjabra.map.Marker
import com.britetix.moments.util.LocalDateTimeUtil
import java.time.LocalDateTime

/**
 * A pin to be displayed on the device Map, merging the data of a main device and a secondary device.
 */
class MergedPin(
    marker: Marker,
    private val mainFindMyBritetixData: FindMyBritetixData,
    private val secondaryFindMyBritetixData: FindMyBritetixData
) : MapPin(marker) {

    override fun findMyBritetixData(): FindMyBritetixData {
        return mainFindMyBritetixData
    }

    /**
     * Main device first, then secondary, whereas findMyBritetixData() exposes only the main device.
     */
    fun findMyBritetixDataList(): List<FindMyBritetixData> {
        return listOf(mainFindMyBritetixData, secondaryFindMyBritetixData)
    }

    override fun isConnected(): Boolean {
        // A merged pin counts as connected as soon as either device is.
        return mainFindMyBritetixData.isConnected || secondaryFindMyBritetixData.isConnected
    }

    override fun lastTimeConnected(): LocalDateTime {
        // Reads only the main device's time, even when just the secondary is connected, and falls
        // back to now on null.
        return LocalDateTimeUtil.toLocalDateTime(mainFindMyBritetixData.lastConnectedTime) ?: LocalDateTime.now()
    }
}
