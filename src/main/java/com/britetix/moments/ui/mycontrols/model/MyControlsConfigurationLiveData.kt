/*
 * Keeps the connected device's controls configuration observable as a UI model. While the base
 * class has a device subscribed, the device's handler reports configuration changes for the given
 * context to onChanged. onChanged maps each change together with the connected device and
 * publishes the result as the new value.
 */
package com.britetix.moments.ui.mycontrols.model

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.model.MyControlsConfiguration
import com.britetix.moments.jabralib.livedata.features.BaseDeviceFeatureSubscriptionLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyControlsConfigurationLiveData(
    private val mapper: MyControlsConfigurationModelMapper,
    private val myControlsContext: MyControlsHandler.Context,
    private val deviceProvider: DeviceProvider
) : BaseDeviceFeatureSubscriptionLiveData<MyControlsConfigurationModel>(deviceProvider) {

    override fun onSubscribe(device: Device) {
        device.myControlsHandler.run {
            subscribeToConfigurationChanges(myControlsContext, ::onChanged)
        }
    }

    override fun onUnsubscribe(device: Device) {
        device.myControlsHandler.run {
            unsubscribeFromConfigurationChanges(myControlsContext, ::onChanged)
        }
    }

    /**
     * A change that arrives while no device is connected is dropped, so the last value stays in
     * place.
     */
    private fun onChanged(myControlsConfiguration: MyControlsConfiguration) {
        deviceProvider.connectedDevice?.let { device ->
            CoroutineScope(Dispatchers.Main).launch {
                // LiveData value may only be set on the main thread, so the assignment runs in a
                // coroutine on the Main dispatcher.
                value = mapper.map(
                    myControlsConfiguration = myControlsConfiguration,
                    myControlsContext = myControlsContext,
                    device = device
                )
            }
        }
    }
}
