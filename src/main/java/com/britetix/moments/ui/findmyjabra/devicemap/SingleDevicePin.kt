/*
 * Base for pins tied to one device location. Connection state, the location and the last connected
 * time are all read directly from that location.
 */
package com.britetix.moments.ui.findmyjabra.devicemap

import org.threeten.bp.LocalDateTime

abstract class SingleDevicePin(
    marker: Marker,
    private val deviceLocation: DeviceLocation
) : MapPin(marker) {

    override fun isConnected() = deviceLocation.isConnected

    override fun deviceLocation() = deviceLocation

    override fun lastTimeConnected(): LocalDateTime = deviceLocation.lastConnectedTime
}
