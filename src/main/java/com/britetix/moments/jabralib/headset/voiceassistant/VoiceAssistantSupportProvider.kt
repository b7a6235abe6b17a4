/*
 * Checks asynchronously whether the connected headset supports voice assistant features. It asks
 * the device's featureSupportHandler inside a coroutine and reduces the result to a Boolean.
 */
package com.britetix.moments.jabralib.headset.voiceassistant

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.featureSupportHandler
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VoiceAssistantSupportProvider(
    private val deviceProvider: DeviceProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) {
    fun isVoiceAssistantFeatureSupported(callback: (Boolean) -> Unit) {
        // With no connected device, callback is never invoked.
        deviceProvider.getConnectedDevice()?.let { device ->
            CoroutineScope(dispatcher).launch {

                when (val result = device.featureSupportHandler.isVoiceAssistantFeatureSupported()) {
                    is Result.Success -> {
                        callback(result.value)
                    }
                    is Result.Error -> {
                        // An error result is reported the same way as an unsupported feature.
                        callback(false)
                    }
                }
            }
        }
    }
}
