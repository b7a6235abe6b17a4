/*
 * Supplies the pairing screens with headset guide lists sorted by their displayed names, and
 * relays headset connection events with a flag for voice assistant support. subscribeToChanges
 * stores the caller's callback and registers an internal listener with the device provider. On
 * each connection, that listener asks the repository about Alexa and Baidu support and forwards
 * the combined result. unsubscribeFromChanges removes the listener and resets the callback.
 */
package com.britetix.moments.ui.moments.connections.overview

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.moments.connectguide.PairingGuide
import com.britetix.moments.ui.moments.utils.ResourceProvider
import com.britetix.moments.voiceassistant.alexa.DeviceAlexaMode
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import com.britetix.moments.voiceassistant.baidu.DeviceBaiduMode

class ConnectGuideDataProvider(
    private val deviceProvider: DeviceProvider,
    private val resourceProvider: ResourceProvider,
    private val voiceAssistantRepository: VoiceAssistantRepository
) {
    /**
     * Starts as a no-op, so a connection event before subscribing or after unsubscribing calls
     * nothing.
     */
    private var onDeviceConnected: (Device, Boolean) -> Unit = { _, _ -> }

    fun getPairingGuides(): List<PairingGuide> {
        // Sorts by the resolved name text rather than the resource id, so the order follows the
        // current language; for example, "Zeta" and "Alpha" come out as Alpha, Zeta.
        return PairingGuide.all.sortedBy {
            resourceProvider.getString(it.headsetNameRes)
        }
    }

    fun getUnsupportedHeadsets(): List<PairingGuide> {
        return PairingGuide.allUnsupported.sortedBy {
            resourceProvider.getString(it.headsetNameRes)
        }
    }

    fun subscribeToChanges(onDeviceConnected: (Device, Boolean) -> Unit) {
        this.onDeviceConnected = onDeviceConnected
        deviceProvider.addHeadsetConnectionListener(::onDeviceConnectedInternal)
    }

    fun unsubscribeFromChanges() {
        deviceProvider.removeHeadsetConnectionListener(::onDeviceConnectedInternal)
        // Reset after removal so a late event cannot reach the old caller.
        this.onDeviceConnected = { _, _ -> }
    }

    private fun onDeviceConnectedInternal(device: Device) {
        val alexaSupport = voiceAssistantRepository.getAlexaSupportForDevice(device)
        val baiduSupport = voiceAssistantRepository.getBaiduSupportForDevice(device)
        // The flag is true when either assistant reports SUPPORTED, and false only when neither
        // does.
        onDeviceConnected(device, alexaSupport == DeviceAlexaMode.SUPPORTED || baiduSupport == DeviceBaiduMode.SUPPORTED)
    }
}
