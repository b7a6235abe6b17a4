/*
 * Pairs one device's serial data with the full set of device entries.
 */
package com.britetix.moments.headset.assets

data class DeviceSerialNumbersInfo(
    var currentDevice: DeviceSerialNumberData,
    var allDevices: HashSet<DeviceSerialNumberData>
)
