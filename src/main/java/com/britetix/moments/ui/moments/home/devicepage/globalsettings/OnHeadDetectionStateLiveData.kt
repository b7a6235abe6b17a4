/*
 * Live data that starts at NONE_OK. While it has active observers, it listens for headset
 * connections. On connect it registers an ear sensor callback on that device, so each reported
 * state becomes the value. On disconnect it removes the callback and forgets the device.
 */
package com.britetix.moments.ui.moments.home.devicepage.globalsettings

import androidx.lifecycle.MutableLiveData
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.earsensor.EarSensorCallback
import com.britetix.moments.jabralib.headset.earsensor.EarSensorState

class OnHeadDetectionStateLiveData(private val deviceProvider: DeviceProvider) :
    MutableLiveData<EarSensorState>() {
    private var device: Device? = null

    init {
        value = EarSensorState.NONE_OK
    }

    @Suppress("Detekt.LabeledExpression")
    private val earSensorCallback = object : EarSensorCallback {
        override fun onEarSensorStateReceived(earSensorState: EarSensorState) {
            // LiveData's value setter must run on the main thread, so this relies on the callback
            // arriving there.
            value = earSensorState
        }
    }

    override fun onActive() {
        deviceProvider.addHeadsetConnectionListener(
            this::onDeviceConnected,
            onHeadsetDisconnected = this::onDeviceDisconnected
        )
    }

    override fun onInactive() {
        // Once inactive, no further connects or disconnects are tracked, so a callback already
        // registered on a connected device stays registered.
        deviceProvider.removeHeadsetConnectionListener(
            this::onDeviceConnected,
            onHeadsetDisconnected = this::onDeviceDisconnected
        )
    }

    private fun onDeviceConnected(device: Device) {
        this.device = device
        this.device?.registerEarSensorListener(earSensorCallback)
    }

    private fun onDeviceDisconnected() {
        // The value is not reset here, so observers keep the last reported state after a
        // disconnect.
        device?.removeEarSensorListener(earSensorCallback)
        device = null
    }
}
