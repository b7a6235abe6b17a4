/*
 * Lists pairing guides and passes connected devices to a caller's callback. Device definitions are
 * kept if they are supported and have a pairing guide, then sorted by name with digit runs
 * zero-padded. subscribeToChanges stores the callback and registers a connection-state listener
 * with the device provider. On each Connected state, Alexa and Alexa AMA support are looked up on
 * the IO dispatcher, and the callback runs on the given dispatcher, Main by default.
 * unsubscribeFromChanges removes the listener and puts a no-op back in place of the callback.
 */
package com.britetix.moments.ui.connectoverview

import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider
import com.britetix.moments.jabralib.devices.definition.getDeviceNameStringValue
import com.britetix.moments.jabralib.devices.definition.isPairingGuideSupported
import com.britetix.moments.jabralib.devices.definition.isSupported
import com.britetix.moments.voiceassistant.alexa.DeviceAlexaMode
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import com.britetix.moments.voiceassistant.alexaama.DeviceAlexaAMAMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConnectGuideDataProvider(
    private val deviceProvider: DeviceProvider,
    private val voiceAssistantRepository: VoiceAssistantRepository,
    private val deviceDefinitionProvider: DeviceDefinitionProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) {
    companion object {
        private fun ignoreDeviceConnected(device: Device, haveAlexa: Boolean) {}
        private fun ignoreDeviceStateChange(device: Device, haveAlexa: Boolean) {}
        /**
         * Left-pads a digit run to four characters so numbers sort by value in string order.
         */
        private fun padMatchWithZeros(match: MatchResult): CharSequence {
            val inputString = match.value
            return inputString.padStart(4, '0')
        }
    }

    private var onDeviceConnected: (Device, Boolean) -> Unit =
        { d: Device, a: Boolean ->
            ignoreDeviceConnected(d, a)
        }

    /**
     * Runs longer than three digits split into three-digit chunks, so "1234" becomes "01230004";
     * "Elite 7" becomes "Elite 0007", which sorts before "Elite 0085".
     */
    private val numberOrderRegex = Regex("(\\d\\d\\d|\\d\\d|\\d)")
    private fun getHeadsetName(deviceName: String): String =
        numberOrderRegex.replace(deviceName, ::padMatchWithZeros)

    @Suppress("CyclomaticComplexMethod")
    private fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        if (deviceConnectionState is DeviceConnectionState.Connected) {
            // Each Connected event launches on a new scope built from the dispatcher, so the
            // callback runs there.
            CoroutineScope(dispatcher).launch {
                val device = deviceConnectionState.device
                val alexaSupport = withContext(Dispatchers.IO) {
                    voiceAssistantRepository.getAlexaSupportForDevice(device)
                }
                val alexaAmaSupport = withContext(Dispatchers.IO) {
                    voiceAssistantRepository.getAlexaAMASupportForDevice(device)
                }
                // True when either lookup reports SUPPORTED.
                val alexaSupported =
                    alexaSupport == DeviceAlexaMode.SUPPORTED || alexaAmaSupport == DeviceAlexaAMAMode.SUPPORTED
                onDeviceConnected(device, alexaSupported)
            }
        }
    }

    suspend fun getPairingGuides() =
        deviceDefinitionProvider.getAllDeviceDefinition()
            .filter {
                // Compared with true because the result is nullable, and null counts as
                // unsupported.
                it.isSupported() && it.isPairingGuideSupported() == true
            }
            .sortedBy {
                getHeadsetName(it.getDeviceNameStringValue())
            }

    fun subscribeToChanges(onDeviceConnected: (Device, Boolean) -> Unit) {
        // Set before registering so that any event that arrives early uses the new callback.
        this.onDeviceConnected = onDeviceConnected
        deviceProvider.addDeviceConnectionStateChangeListener(this::onDeviceConnectionStateChanged)
    }

    fun unsubscribeFromChanges() {
        deviceProvider.removeDeviceConnectionStateChangeListener(this::onDeviceConnectionStateChanged)
        // The callback is read when a launched coroutine finishes, so one still running after
        // unsubscribing calls this no-op.
        this.onDeviceConnected = ::ignoreDeviceStateChange
    }
}
