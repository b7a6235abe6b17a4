/*
 * Turns HeadsetManager connection events into one callback that takes a nullable device plus an
 * Alexa-supported flag. subscribeToChanges stores the caller's callback and registers with
 * HeadsetManager. unsubscribeFromChanges swaps in a no-op and unregisters, so events arriving
 * after that are dropped.
 */
package com.britetix.moments.ui.start.welcome

import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.voiceassistant.alexa.DeviceAlexaMode
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository

class WelcomeDataProvider(private val voiceAssistantRepository: VoiceAssistantRepository) {
    var onDeviceConnected: ((device: Device?, alexaSupported: Boolean) -> Unit) =
        { _, _ -> }

    fun subscribeToChanges(onDeviceConnected: (device: Device?, alexaSupported: Boolean) -> Unit) {
        this.onDeviceConnected = onDeviceConnected
        HeadsetManager.addHeadsetConnectionListener(::onDeviceConnected, onDisconnected = ::onDeviceDisconnected)
    }

    fun unsubscribeFromChanges() {
        onDeviceConnected = { _, _ -> }
        HeadsetManager.removeHeadsetConnectionListener(::onDeviceConnected)
    }

    /**
     * Alexa counts as available only when the repository reports DeviceAlexaMode.SUPPORTED; any
     * other mode gives false.
     */
    private fun onDeviceConnected(device: Device) = onDeviceConnected.invoke(
        device,
        voiceAssistantRepository.getAlexaSupportForDevice(device) == DeviceAlexaMode.SUPPORTED
    )

    /**
     * A disconnect reports null and false, which the caller reads as no device and no Alexa.
     */
    private fun onDeviceDisconnected() = onDeviceConnected.invoke(null, false)
}
