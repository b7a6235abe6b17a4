/*
 * Publishes the headset's prompt settings from the device's feature handler. The base class
 * decides when onSubscribe and onUnsubscribe run.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.HeadsetPrompts

class HeadsetPromptsLiveData(deviceProvider: DeviceProvider) :
    BaseDeviceFeatureSubscriptionLiveData<HeadsetPrompts>(deviceProvider) {

    internal fun onHeadsetPromptsChanged(headsetPrompts: HeadsetPrompts) {
        // postValue lets callbacks arrive on any thread; rapid updates may collapse to the latest
        // one.
        postValue(headsetPrompts)
    }

    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToHeadsetPrompts(::onHeadsetPromptsChanged)
    }

    override fun onUnsubscribe(device: Device) {
        device.featureHandler.unsubscribeFromHeadsetPrompts(::onHeadsetPromptsChanged)
    }

    enum class HeadsetGuidanceState {
        Voice,
        Sound
    }
}
