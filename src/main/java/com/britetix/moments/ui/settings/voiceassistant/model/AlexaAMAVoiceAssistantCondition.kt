/*
 * Decides whether the Alexa AMA option is shown for a device and whether it can be selected, and
 * reports each answer to a callback from a coroutine on the given dispatcher. Showing depends only
 * on the repository's AMA mode. Selecting passes three gates in order: full support, the AMA app
 * being installed, and the connected headset's voice assistant feature check.
 */
package com.britetix.moments.ui.settings.voiceassistant.model

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantSelectionManager.DisplayResult
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantSelectionManager.SelectionResult
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import com.britetix.moments.voiceassistant.alexaama.AlexaAMAApkChecker
import com.britetix.moments.voiceassistant.alexaama.DeviceAlexaAMAMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlexaAMAVoiceAssistantCondition(
    private val deviceProvider: DeviceProvider,
    private val apkChecker: AlexaAMAApkChecker,
    private val voiceAssistantRepository: VoiceAssistantRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : VoiceAssistantCondition {

    override fun checkDisplayConditions(
        device: Device,
        callback: (result: DisplayResult) -> Unit,
    ) {
        CoroutineScope(dispatcher).launch {
            val alexaAMADeviceSupport = voiceAssistantRepository.getAlexaAMASupportForDevice(device)
            // Only UNSUPPORTED hides the option; any other mode shows it, not just SUPPORTED.
            if (alexaAMADeviceSupport == DeviceAlexaAMAMode.UNSUPPORTED) {
                callback(DisplayResult.Hidden)
            } else {
                callback(DisplayResult.Visible)
            }
        }
    }

    override fun checkSelectConditions(
        device: Device,
        callback: (result: SelectionResult) -> Unit,
    ) {
        CoroutineScope(dispatcher).launch {
            val support = voiceAssistantRepository.getAlexaAMASupportForDevice(device)
            // This gate is stricter than the display check: a mode that makes the option visible
            // but is not SUPPORTED still fails here with NotSupported.
            if (support != DeviceAlexaAMAMode.SUPPORTED) {
                callback(SelectionResult.Error.NotSupported)
                return@launch
            }
            if (apkChecker.isAlexaAMAInstalled().not()) {
                callback(SelectionResult.Error.AlexaAMA.AppNotInstalled)
                return@launch
            }
            // The feature check runs on the currently connected device, not on the device
            // argument; with no device connected, the elvis operator yields an Error result.
            val result = deviceProvider.connectedDevice?.featureSupportHandler?.isVoiceAssistantFeatureSupported()
                ?: Result.Error(NoDeviceConnectedException())
            if (result is Result.Success) {
                // A Success carrying true selects the option; false or null maps to FwuNeeded.
                if (result.value == true) {
                    callback(SelectionResult.Selected)
                } else {
                    callback(SelectionResult.Error.AlexaAMA.FwuNeeded)
                }
            }
        }
    }
}
