package com.britetix.moments.ui.home.devicepage.customersupport

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.livedata.DeviceConnectionAwareLiveData
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.composev2.firmwareupdate.FWUStateFlow
import com.britetix.moments.ui.composev2.firmwareupdate.FWUStatus
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Emits support screen events for the connected device: a firmware prompt while an update is
 * available or running, or a signal that the headset gives no customer support URL.
 */
class CustomerSupportLiveData(
    deviceProvider: DeviceProvider,
    private val dispatcher: CoroutineContext = Dispatchers.IO
) : DeviceConnectionAwareLiveData<CustomerSupportLiveData.CustomerSupportEvent>(deviceProvider) {

    // The base class cancels the returned job when the headset disconnects or nothing observes.
    override fun onHeadsetConnected(device: Device): Job? {
        return CoroutineScope(dispatcher).launch {
            if (device.infoHandler.getCustomerSupportUrl() !is Result.Success) {
                postValue(CustomerSupportEvent.CustomerSupportUnavailable)
            }
            FWUStateFlow.getInstance().stateFlow.collect { status ->
                if (status == FWUStatus.FirmwareAvailable || status is FWUStatus.FirmwareUpdateInProgress) {
                    postValue(CustomerSupportEvent.ShowFirmwareDialog)
                }
            }
        }
    }

    override fun onHeadsetDisconnected(device: Device) {
    }

    sealed class CustomerSupportEvent {
        object ShowFirmwareDialog : CustomerSupportEvent()

        object CustomerSupportUnavailable : CustomerSupportEvent()
    }
}
