package com.britetix.moments.ui.findmyjabra.devicemap.models

import com.britetix.moments.data.local.room.FindMyBritetixData
import com.britetix.moments.ui.findmyjabra.map.Marker
import java.time.LocalDateTime

/**
 * A pin to be displayed on the device Map.
 */
abstract class MapPin(val marker: Marker) {
    /**
     * Returns:
     * - the [FindMyBritetixData] of the pin when it's a [MainDevicePin] or [SecondaryDevicePin].
     * - the [FindMyBritetixData] of the main device when it's a [MergedPin].
     */
    abstract fun findMyBritetixData(): FindMyBritetixData

    /**
     * For a MergedPin this is true while either of its two devices is connected.
     */
    abstract fun isConnected(): Boolean

    /**
     * Never null: the shown subclasses fall back to the current time when the stored time does not
     * convert.
     */
    abstract fun lastTimeConnected(): LocalDateTime
}
