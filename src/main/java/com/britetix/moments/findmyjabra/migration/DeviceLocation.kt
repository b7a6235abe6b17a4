/*
 * Holds one stored device location per earbud side, read from preferences by the migration helper
 * and turned into a Room row.
 */
package com.britetix.moments.findmyjabra.migration

import com.britetix.moments.ui.findmyjabra.map.LatLng
import java.time.LocalDateTime

data class DeviceLocation(
    val id: String,
    val pid: String,
    var isConnected: Boolean,
    var latLng: LatLng,
    val lastConnectedTime: LocalDateTime,
    var isLeft: Boolean = false,
    var isTrueWireless: Boolean = false,
) {

    val isRight: Boolean
        get() = !isLeft

    /**
     * Position and time are ignored, so records match on id and side alone.
     */
    fun isSameDeviceInstance(deviceLocation: DeviceLocation): Boolean {
        return id == deviceLocation.id && isLeft == deviceLocation.isLeft
    }
}
