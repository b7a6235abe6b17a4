/*
 * Turns the wakeword on or off at the user's request. Each request launches a main-thread
 * coroutine that sends the change to the headset through the voice assistant manager. The result
 * then updates both the exposed wakeword state and the preference stored in the repository.
 */
package com.britetix.moments.ui.moments.settings.voiceassistant.wakeword

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantManager
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.moments.settings.voiceassistant.model.WakewordState
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WakewordDataProvider(
    private val voiceAssistantManager: VoiceAssistantManager,
    private val voiceAssistantRepository: VoiceAssistantRepository,
    deviceProvider: DeviceProvider
) {
    /**
     * The same live data object is also written when a headset connects, so toggle results and
     * connect results arrive in one stream for the view model.
     */
    val wakewordState = WakewordLiveData(voiceAssistantManager, voiceAssistantRepository, deviceProvider)

    fun setWakewordEnabled(enabled: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            when (voiceAssistantManager.setWakewordEnabled(enabled)) {
                is Result.Success -> {
                    wakewordState.value = if (enabled) {
                        WakewordState.On
                    } else {
                        WakewordState.Off
                    }
                    // The preference is saved only after the headset accepts the change, so a
                    // later connection re-sends the value that actually took effect.
                    voiceAssistantRepository.setWakewordEnabled(enabled)
                }
                is Result.Error -> {
                    wakewordState.value = WakewordState.Error
                    // When the call fails, the stored preference is forced to false, so the next
                    // headset connection sends a disable request instead of trying to enable
                    // again.
                    voiceAssistantRepository.setWakewordEnabled(false)
                }
            }
        }
    }
}
