/*
 * Emits one-off customer support events for the connected headset. On connect, it observes the
 * device state machine and posts ShowFirmwareDialog on any state change where a firmware update is
 * available or in progress. It also requests the device's support URL and posts
 * CustomerSupportUnavailable if that request fails. The device is remembered so the same observer
 * can be removed on disconnect.
 */
package com.britetix.moments.ui.moments.home.devicepage.customersupport

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.statemachine.FullState
import com.britetix.moments.jabralib.headset.statemachine.StateObserver
import com.britetix.moments.jabralib.livedata.DeviceAwareLiveData
import com.britetix.moments.jabralib.util.callbacks.Callback
import com.britetix.moments.ui.moments.home.discoverpage.isFwuAvailableOrInProgress

class CustomerSupportLiveData(deviceProvider: DeviceProvider) :
    DeviceAwareLiveData<CustomerSupportLiveData.CustomerSupportEvent>(deviceProvider) {

    /**
     * Kept only so onHeadsetDisconnected can reach the state machine it observed.
     */
    private var device: Device? = null

    private val firmwareObserver = object : StateObserver<Device.State, Device.Event> {
        override fun onStateChanged(
            oldFullState: FullState<Device.State>,
            newFullState: FullState<Device.State>,
            event: Device.Event?
        ) {
            if (newFullState.isFwuAvailableOrInProgress()) {
                // Posted on every qualifying state change, so the dialog can be requested more
                // than once.
                postValue(CustomerSupportEvent.ShowFirmwareDialog)
            }
        }
    }

    override fun onHeadsetConnected(device: Device) {
        this.device = device
        device.stateMachine?.addObserver(firmwareObserver, true)
        device.getCustomerSupportUrl(object : Callback<String> {
            override fun onError(error: String) {
                postValue(CustomerSupportEvent.CustomerSupportUnavailable)
            }

            // The URL itself is not used here; only the failure path produces an event.
            override fun onProvided(value: String) {
            }
        })
    }

    override fun onHeadsetDisconnected() {
        device?.stateMachine?.removeObserver(firmwareObserver)
    }

    sealed class CustomerSupportEvent {
        object ShowFirmwareDialog : CustomerSupportEvent()

        object CustomerSupportUnavailable : CustomerSupportEvent()
    }
}
