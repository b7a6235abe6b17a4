/*
 * Turns headset connection-state changes into one callback carrying the connected device, or null,
 * and whether it supports Alexa. subscribeToChanges stores the callback and registers with
 * HeadsetManager. unsubscribeFromChanges swaps in a no-op handler and removes the registration, so
 * the two calls are meant to be paired.
 */
package com.britetix.moments.ui.welcome

import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.voiceassistant.alexa.DeviceAlexaMode
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository

class WelcomeDataProvider(
    private val voiceAssistantRepository: VoiceAssistantRepository
) {

    companion object {
        private fun emptyDeviceConnectedHandler(device: Device?, alexaSupported: Boolean) {
        }

        private fun defaultDeviceConnectedHandler(device: Device?, alexaSupported: Boolean) {
        }
    }

    var onDeviceConnected:
        ((device: Device?, alexaSupported: Boolean) -> Unit) =
        ::defaultDeviceConnectedHandler

    fun onDeviceConnectionStateChanged(
        deviceConnectionState: DeviceConnectionState
    ) {
        // Connected reports the device, with alexaSupported true only when the repository returns
        // SUPPORTED. Disconnected reports null and false. Any other state is ignored, so the
        // receiver keeps its last values.
        when (deviceConnectionState) {
            is DeviceConnectionState.Connected ->
                onDeviceConnected(
                    deviceConnectionState.device,
                    voiceAssistantRepository.getAlexaSupportForDevice(
                        deviceConnectionState.device
                    ) == DeviceAlexaMode.SUPPORTED
                )
            is DeviceConnectionState.Disconnected ->
                onDeviceConnected(null, false)
            else -> {}
        }
    }

    fun subscribeToChanges(
        onDeviceConnected:
        (device: Device?, alexaSupported: Boolean) -> Unit
    ) {
        this.onDeviceConnected = onDeviceConnected
        HeadsetManager.addDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
    }

    fun unsubscribeFromChanges() {
        // The handler is replaced first, so any state change delivered after this point reaches an
        // empty handler instead of the subscriber's callback.
        this.onDeviceConnected = ::emptyDeviceConnectedHandler
        HeadsetManager.removeDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
    }
}
