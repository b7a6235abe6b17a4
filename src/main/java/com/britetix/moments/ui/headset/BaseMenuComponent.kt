/*
 * Turns connection state changes from a DeviceProvider into ChangeListener callbacks for one
 * listener at a time. subscribeToChanges stores the listener and registers with the provider, and
 * unsubscribeFromChanges deregisters and clears it, so the two calls should come in pairs. Between
 * them, Disconnected and Configuring states are forwarded, while Connected and every other state
 * are dropped.
 */
package com.britetix.moments.ui.headset

import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider

class BaseMenuComponent(
    private val deviceProvider: DeviceProvider,
) {

    /**
     * Null before subscribing and after unsubscribing, and then the safe calls below drop
     * forwarded states silently.
     */
    private var changeListener: ChangeListener? = null

    internal fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        // Connected falls into Unit, so onDeviceConnected is never called from this class.
        when (deviceConnectionState) {
            is DeviceConnectionState.Connected -> Unit
            is DeviceConnectionState.Disconnected -> {
                changeListener?.onDeviceDisconnected()
            }
            is DeviceConnectionState.Configuring -> {
                changeListener?.onDeviceConfiguring(deviceConnectionState.device)
            }
            else -> Unit
        }
    }

    fun subscribeToChanges(changeListener: ChangeListener) {
        this.changeListener = changeListener
        deviceProvider.addDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
    }

    fun unsubscribeFromChanges() {
        deviceProvider.removeDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
        changeListener = null
    }

    interface ChangeListener {
        fun onDeviceConnected(device: Device)
        fun onDeviceDisconnected()
        fun onDeviceConfiguring(device: Device)
    }
}
