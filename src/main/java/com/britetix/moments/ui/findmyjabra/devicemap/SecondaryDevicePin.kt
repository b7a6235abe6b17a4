/*
 * Pin for the secondary device; all its behavior comes from SingleDevicePin.
 */
package com.britetix.moments.ui.findmyjabra.devicemap

class SecondaryDevicePin(
    marker: Marker,
    deviceLocation: DeviceLocation
) : SingleDevicePin(marker, deviceLocation)
