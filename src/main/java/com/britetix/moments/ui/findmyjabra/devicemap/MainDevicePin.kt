/*
 * Pin for the main device; all its behavior comes from SingleDevicePin.
 */
package com.britetix.moments.ui.findmyjabra.devicemap

class MainDevicePin(
    marker: Marker,
    deviceLocation: DeviceLocation
) : SingleDevicePin(marker, deviceLocation)
