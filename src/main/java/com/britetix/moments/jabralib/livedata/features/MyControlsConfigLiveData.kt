/*
 * Exposes a device's MyControls configuration for one handler context as LiveData; subscribing and
 * unsubscribing both pass the same context and callback.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.model.MyControlsConfiguration

class MyControlsConfigLiveData(
    private val myControlsContext: MyControlsHandler.Context,
    deviceProvider: DeviceProvider
) : BaseDeviceFeatureSubscriptionLiveData<MyControlsConfiguration>(deviceProvider) {

    private fun onChanged(configuration: MyControlsConfiguration) {
        // Observers get the clone, not the instance handed to this callback. Assigning value,
        // unlike postValue, requires the handler to call this on the main thread.
        value = configuration.clone()
    }

    override fun onSubscribe(device: Device) {
        device.myControlsHandler.subscribeToConfigurationChanges(myControlsContext, ::onChanged)
    }

    override fun onUnsubscribe(device: Device) {
        // Uses the same context as onSubscribe so that the handler can match this call to the
        // earlier subscription.
        device.myControlsHandler.unsubscribeFromConfigurationChanges(myControlsContext, ::onChanged)
    }
}
