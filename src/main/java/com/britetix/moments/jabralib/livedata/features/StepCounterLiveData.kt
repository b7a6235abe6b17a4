package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.StepCounter
import com.britetix.moments.jabralib.livedata.DeviceConnectionAwareLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StepCounterLiveData(
    deviceProvider: DeviceProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : DeviceConnectionAwareLiveData<StepCounter>(deviceProvider) {

    override fun onHeadsetConnected(device: Device): Job =
        CoroutineScope(dispatcher).launch {
            // A failed support query counts as unsupported, because successOrNull gives null,
            // which maps to false.
            postValue(
                StepCounter(
                    device.stepCounterHandler.isStepCounterSupported().successOrNull() ?: false,
                ))
        }

    /**
     * Nothing is cleared, so observers still see the support flag of the last connected headset.
     */
    override fun onHeadsetDisconnected(device: Device) {
        // The last value is kept.
    }
}
