/*
 * Adapts a DeviceProvider's headset-connection events into one swappable callback. Subscribing
 * stores the callback before registering headsetConnected, and unsubscribing removes the
 * registration and restores a no-op.
 */
package com.britetix.moments.ui.moments.unsupporteddevices

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider

class UnsupportedDevicesDataProvider(private val deviceProvider: DeviceProvider) {

    private var onDeviceConnected: (Device) -> Unit = {}

    fun subscribeToChanges(onDeviceConnected: (Device) -> Unit) {
        this.onDeviceConnected = onDeviceConnected
        deviceProvider.addHeadsetConnectionListener(::headsetConnected)
    }

    fun unsubscribeFromChanges() {
        deviceProvider.removeHeadsetConnectionListener(::headsetConnected)
        // Restoring the no-op means an event that still reaches headsetConnected afterwards does
        // nothing.
        onDeviceConnected = {}
    }

    private fun headsetConnected(device: Device) {
        onDeviceConnected(device)
    }
}
