/*
 * Passes headset connection events to one callback while subscribed. subscribeToChanges stores the
 * callback and registers with HeadsetManager. unsubscribeFromChanges removes the listener and
 * swaps in a no-op, so calls should come in subscribe/unsubscribe pairs.
 */
package com.britetix.moments.ui.unsupporteddevicedetails

import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device

class UnsupportedDeviceDetailsDataProvider {

    /**
     * Starts as a no-op, so an event before subscribeToChanges does nothing.
     */
    private var onDeviceConnected: (Device) -> Unit = { defaultDeviceConnectedHandler(it) }

    private fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        // Every state other than Connected is dropped.
        if (deviceConnectionState is DeviceConnectionState.Connected) {
            onDeviceConnected(deviceConnectionState.device)
        }
    }

    fun subscribeToChanges(onDeviceConnected: (Device) -> Unit) {
        this.onDeviceConnected = onDeviceConnected
        HeadsetManager.addDeviceConnectionStateChangeListener(this::onDeviceConnectionStateChanged)
    }

    fun unsubscribeFromChanges() {
        // Kotlin treats bound references to the same function on the same receiver as equal, so
        // this new reference matches the one registered earlier.
        HeadsetManager.removeDeviceConnectionStateChangeListener(this::onDeviceConnectionStateChanged)
        onDeviceConnected = { clearedDeviceConnectedHandler(it) }
    }

    private fun defaultDeviceConnectedHandler(@Suppress("UNUSED_PARAMETER") device: Device) {}

    private fun clearedDeviceConnectedHandler(@Suppress("UNUSED_PARAMETER") device: Device) {}
}
