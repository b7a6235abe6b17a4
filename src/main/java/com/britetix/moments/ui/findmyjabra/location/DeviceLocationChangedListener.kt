/*
 * Receives a list of device locations when they change.
 */
package com.britetix.moments.ui.findmyjabra.location

import com.britetix.moments.findmyjabra.migration.DeviceLocation

interface DeviceLocationChangedListener {
    fun deviceLocationChanged(deviceLocations: List<DeviceLocation>)
}
