/*
 * Sends the user's wake word choice to the headset and records the outcome. setWakewordEnabled
 * launches a coroutine on the given dispatcher and calls the connected device's wakeword handler.
 * It then writes On, Off or Error into the shared WakewordLiveData and saves the setting in
 * VoiceAssistantRepository.
 */
package com.britetix.moments.ui.settings.voiceassistant.wakeword

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException
import com.britetix.moments.ui.settings.voiceassistant.model.WakewordState
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class WakewordDataProvider(
    private val voiceAssistantRepository: VoiceAssistantRepository,
    private val deviceProvider: DeviceProvider,
    private val dispatcher: CoroutineContext = Dispatchers.Main
) {
    val wakewordState = WakewordLiveData(voiceAssistantRepository, deviceProvider)

    fun setWakewordEnabled(enabled: Boolean) {
        CoroutineScope(dispatcher).launch {
            // With no connected device or no wakeword handler, the chain yields null, which is
            // treated as a failed call so the Error branch runs.
            val result = deviceProvider.connectedDevice?.wakewordHandler?.setWakewordEnabled(enabled)
                ?: Result.Error(NoDeviceConnectedException())

            when (result) {
                is Result.Success -> {
                    wakewordState.value = if (enabled) WakewordState.On else WakewordState.Off
                    voiceAssistantRepository.setWakewordEnabled(enabled)
                }
                is Result.Error -> {
                    wakewordState.value = WakewordState.Error
                    // On failure the stored setting is forced to false rather than keeping the
                    // requested value.
                    voiceAssistantRepository.setWakewordEnabled(false)
                }
            }
        }
    }
}
