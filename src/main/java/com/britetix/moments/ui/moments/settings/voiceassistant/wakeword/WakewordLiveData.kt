/*
 * Holds the wakeword state shown in settings and re-sends the stored preference each time a
 * headset connects. On connection it reads the preference from the repository and sends it through
 * the manager on the main dispatcher. It maps the result to On, Off or Error. WakewordDataProvider
 * also writes this value directly when the user flips the switch.
 */
package com.britetix.moments.ui.moments.settings.voiceassistant.wakeword

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantManager
import com.britetix.moments.jabralib.livedata.DeviceAwareLiveData
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.moments.settings.voiceassistant.model.WakewordState
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WakewordLiveData(
    private val voiceAssistantManager: VoiceAssistantManager,
    private val voiceAssistantRepository: VoiceAssistantRepository,
    deviceProvider: DeviceProvider
) : DeviceAwareLiveData<WakewordState>(deviceProvider) {
    override fun onHeadsetConnected(device: Device) {
        // Push the stored wakeword preference to the newly connected headset
        CoroutineScope(Dispatchers.Main).launch {
            val wakewordEnabled = voiceAssistantRepository.wakewordEnabled
            // The state reports the value the headset accepted, not just the stored flag. For
            // example, a stored true with a failed call yields Error, not On.
            value = when (voiceAssistantManager.setWakewordEnabled(wakewordEnabled)) {
                is Result.Success -> {
                    if (wakewordEnabled) {
                        WakewordState.On
                    } else {
                        WakewordState.Off
                    }
                }
                is Result.Error -> {
                    WakewordState.Error
                }
            }
        }
    }

    /**
     * This override leaves the value untouched, so the last On, Off or Error stays in place until
     * another connection or toggle writes a new one.
     */
    override fun onHeadsetDisconnected() {}
}
