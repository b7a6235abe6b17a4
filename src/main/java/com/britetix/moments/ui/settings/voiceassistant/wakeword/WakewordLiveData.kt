/*
 * Holds the headset's wake word state and keeps it in step with connection events from
 * DeviceConnectionAwareLiveData. On each connect it reads the stored setting from
 * VoiceAssistantRepository, sends it to the device and publishes On, Off or Error from the result.
 * On disconnect it publishes Off. WakewordDataProvider writes into this same instance when the
 * user toggles the setting.
 */
package com.britetix.moments.ui.settings.voiceassistant.wakeword

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.livedata.DeviceConnectionAwareLiveData
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException
import com.britetix.moments.ui.settings.voiceassistant.model.WakewordState
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class WakewordLiveData(
    private val voiceAssistantRepository: VoiceAssistantRepository,
    private val deviceProvider: DeviceProvider,
    private val dispatcher: CoroutineContext = Dispatchers.Main
) : DeviceConnectionAwareLiveData<WakewordState>(deviceProvider) {

    // Applies the stored wake word setting to the newly connected headset.
    override fun onHeadsetConnected(device: Device) = CoroutineScope(dispatcher).launch {
        val enabled = voiceAssistantRepository.getWakewordEnabled()

        // This uses deviceProvider.connectedDevice, not the device argument. A null device or
        // handler becomes an Error result.
        val result = deviceProvider.connectedDevice?.wakewordHandler?.setWakewordEnabled(enabled)
            ?: Result.Error(NoDeviceConnectedException())
        value = when (result) {
            is Result.Success -> if (enabled) WakewordState.On else WakewordState.Off
            is Result.Error -> WakewordState.Error
        }
    }

    override fun onHeadsetDisconnected(device: Device) {
        value = WakewordState.Off
    }
}
