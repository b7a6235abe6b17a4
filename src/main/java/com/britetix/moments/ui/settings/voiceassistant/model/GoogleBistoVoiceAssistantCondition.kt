/*
 * Decides whether the Google Bisto assistant option is shown and whether it may be selected, and
 * gives each answer through a callback rather than a return value. Both checks launch a new
 * coroutine on the given dispatcher (IO by default), so each method returns before its answer
 * arrives and the callback runs on that dispatcher's thread. Display depends on the repository's
 * support mode and on a Google Play Services flag read from shared prefs. Selection needs the
 * SUPPORTED mode and then a positive feature check from the connected device.
 */
package com.britetix.moments.ui.settings.voiceassistant.model

import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantSelectionManager.DisplayResult
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantSelectionManager.SelectionResult
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import com.britetix.moments.voiceassistant.googlebisto.DeviceGoogleBistoMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoogleBistoVoiceAssistantCondition(
    private val deviceProvider: DeviceProvider,
    private val voiceAssistantRepository: VoiceAssistantRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : VoiceAssistantCondition {

    override fun checkDisplayConditions(
        device: Device,
        callback: (DisplayResult) -> Unit
    ) {
        // Each call builds its own scope, and no shown code cancels it.
        CoroutineScope(dispatcher).launch {
            val support = voiceAssistantRepository.getGoogleSupportForDevice(device)
            // Any mode other than UNSUPPORTED shows the option when Play Services are present,
            // while selection below accepts only SUPPORTED.
            if (support == DeviceGoogleBistoMode.UNSUPPORTED || !SharedPrefsAppRepo().hasGooglePlayServices) {
                callback(DisplayResult.Hidden)
            } else {
                callback(DisplayResult.Visible)
            }
        }
    }

    override fun checkSelectConditions(
        device: Device,
        callback: (SelectionResult) -> Unit
    ) {
        CoroutineScope(dispatcher).launch {
            val support = voiceAssistantRepository.getGoogleSupportForDevice(device)
            // Any mode other than SUPPORTED is rejected here before the device is queried.
            if (support != DeviceGoogleBistoMode.SUPPORTED) {
                callback(SelectionResult.Error.NotSupported)
                return@launch
            }

            // Without a connected device the check fails with NoDeviceConnectedException
            val result = deviceProvider.connectedDevice
                ?.featureSupportHandler
                ?.isVoiceAssistantFeatureSupported()
                ?: Result.Error(NoDeviceConnectedException())

            // The feature query goes to the provider's connected device, not to the device
            // argument.
            when (result) {
                is Result.Success -> {
                    if (result.value) {
                        callback(SelectionResult.Selected)
                    } else {
                        callback(SelectionResult.Error.NotSupported)
                    }
                }
                is Result.Error -> callback(SelectionResult.Error.SdkError)
            }
        }
    }
}
