/*
 * Reports whether the connected headset supports the manual busy light. On connection, a coroutine
 * on the given dispatcher asks the feature support handler once and posts Supported or
 * Unsupported. Disconnect does nothing, so the last answer stays in place until the next
 * connection replaces it.
 */
package com.britetix.moments.jabralib.livedata

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ManualBusyLightSupportLiveData(
    deviceProvider: DeviceProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : DeviceConnectionAwareLiveData<ManualBusyLightSupportLiveData.ManualBusyLightSupportState>(deviceProvider) {

    sealed class ManualBusyLightSupportState {
        object Supported: ManualBusyLightSupportState()

        object Unsupported: ManualBusyLightSupportState()
    }

    override fun onHeadsetConnected(device: Device): Job? {
        // The launched job is handed back to the base class.
        return CoroutineScope(dispatcher).launch {
            val result = device.featureSupportHandler.isManualBusyLightSupported()

            // Only a Success holding true counts as supported. A failure, or a Success holding
            // false or null, maps to Unsupported. postValue is used because this runs on the
            // dispatcher's thread.
            postValue(if (result is Result.Success && result.value == true) {
                ManualBusyLightSupportState.Supported
            } else {
                ManualBusyLightSupportState.Unsupported
            })
        }
    }

    override fun onHeadsetDisconnected(device: Device) {
        /* not used for this LiveData */
    }
}
