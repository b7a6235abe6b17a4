package com.britetix.moments.ui.findmyjabra.devicemap.models

import com.britetix.moments.data.local.room.FindMyBritetixData
import com.britetix.moments.ui.findmyjabra.map.Marker
import com.britetix.moments.util.LocalDateTimeUtil
import java.time.LocalDateTime

/**
 * A pin to be displayed on the device Map that describes a single device,
 * either a [MainDevicePin] or a [SecondaryDevicePin].
 */
abstract class SingleDevicePin(marker: Marker, private val findMyBritetixData: FindMyBritetixData) :
    MapPin(marker) {

    /**
     * The same data object given at construction; it is never replaced.
     */
    override fun findMyBritetixData(): FindMyBritetixData {
        return findMyBritetixData
    }

    override fun isConnected(): Boolean {
        return findMyBritetixData.isConnected
    }

    override fun lastTimeConnected(): LocalDateTime {
        // When the stored time cannot be converted, the current time is used, so the device reads
        // as connected just now.
        return LocalDateTimeUtil.toLocalDateTime(findMyBritetixData.lastConnectedTime) ?: LocalDateTime.now()
    }
}
