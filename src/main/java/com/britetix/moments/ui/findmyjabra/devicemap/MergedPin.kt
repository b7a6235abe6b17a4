/*
 * A single pin standing for two device locations. It counts as connected if either device is
 * connected, while deviceLocation and lastTimeConnected come from the main location only.
 */
package com.britetix.moments.ui.findmyjabra.devicemap

import org.threeten.bp.LocalDateTime

class MergedPin(
    marker: Marker,
    private val mainDeviceLocation: DeviceLocation,
    private val secondaryDeviceLocation: DeviceLocation
) : MapPin(marker) {

    override fun isConnected() = mainDeviceLocation.isConnected || secondaryDeviceLocation.isConnected

    override fun deviceLocation() = mainDeviceLocation

    /**
     * Returns the main location first, then the secondary one.
     */
    fun deviceLocations() = listOf(mainDeviceLocation, secondaryDeviceLocation)

    override fun lastTimeConnected(): LocalDateTime = mainDeviceLocation.lastConnectedTime
}
