/*
 * Does the same relaying as the details screen's provider, but listens to an injected
 * DeviceProvider instead of HeadsetManager directly. It holds one callback at a time. Subscribing
 * replaces that callback and registers a state listener; unsubscribing removes the listener and
 * replaces the callback with a no-op.
 */
package com.britetix.moments.ui.unsupporteddevices

import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider

class UnsupportedDevicesDataProvider(private val deviceProvider: DeviceProvider) {
    /**
     * No-op until subscribeToChanges sets the real callback.
     */
    private var onDeviceConnected: (Device) -> Unit = { defaultDeviceConnectedHandler(it) }

    private fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        // Only Connected states are forwarded; disconnects and other states are ignored.
        if (deviceConnectionState is DeviceConnectionState.Connected) {
            onDeviceConnected(deviceConnectionState.device)
        }
    }

    fun subscribeToChanges(onDeviceConnected: (Device) -> Unit) {
        this.onDeviceConnected = onDeviceConnected
        deviceProvider.addDeviceConnectionStateChangeListener(this::onDeviceConnectionStateChanged)
    }

    fun unsubscribeFromChanges() {
        // Removal matches because Kotlin treats bound references to the same function and receiver
        // as equal.
        deviceProvider.removeDeviceConnectionStateChangeListener(this::onDeviceConnectionStateChanged)
        // Reset after deregistering, so an event already on its way calls a no-op instead of the
        // old listener.
        onDeviceConnected = { clearedDeviceConnectedHandler(it) }
    }

    private fun defaultDeviceConnectedHandler(@Suppress("UNUSED_PARAMETER") device: Device) {}

    private fun clearedDeviceConnectedHandler(@Suppress("UNUSED_PARAMETER") device: Device) {}
}
