/*
 * Maps headset connect and disconnect callbacks onto SmartSoundDeviceState values. On connect, a
 * coroutine on the given dispatcher (main by default) queries audio streaming support and posts
 * either a supported state with a HeadsetAudioProvider or the unsupported state.
 */
package com.britetix.moments.smartsound

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.livedata.DeviceConnectionAwareLiveData
import com.britetix.moments.smartsound.audioprovider.HeadsetAudioProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SmartSoundDeviceLiveData(
    deviceProvider: DeviceProvider,
    private val dispatcher: CoroutineContext = Dispatchers.Main
) : DeviceConnectionAwareLiveData<SmartSoundDeviceState>(deviceProvider) {

    override fun onHeadsetConnected(device: Device) = CoroutineScope(dispatcher).launch {
        // A failed query counts as unsupported.
        val isSmartSoundSupported = device.featureSupportHandler.isAudioStreamingFeatureSupported().successOrNull() == true
        // A job cancelled during the query posts nothing, so a stale connect result cannot
        // overwrite a later state.
        if (!isActive) return@launch
        value = if (isSmartSoundSupported) {
            SmartSoundDeviceState.SupportedDeviceConnected(HeadsetAudioProvider(device))
        } else {
            SmartSoundDeviceState.UnsupportedDeviceConnected
        }
    }

    /**
     * Set synchronously; the base class then cancels a connect result still pending.
     */
    override fun onHeadsetDisconnected(device: Device) {
        value = SmartSoundDeviceState.DeviceDisconnected
    }
}
