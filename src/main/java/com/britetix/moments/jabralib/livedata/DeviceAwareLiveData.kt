/*
 * LiveData that listens for headset connections through the DeviceProvider only while it has
 * active observers, handing each connected device or disconnect to subclass handlers that decide
 * what value to publish.
 */
package com.britetix.moments.jabralib.livedata

import androidx.lifecycle.MutableLiveData
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider

abstract class DeviceAwareLiveData<T : Any>(private val deviceProvider: DeviceProvider) :
    MutableLiveData<T>() {

    override fun onActive() {
        deviceProvider.addHeadsetConnectionListener(
            added = ::onHeadsetConnected,
            removed = ::onHeadsetDisconnected
        )
    }

    override fun onInactive() {
        deviceProvider.removeHeadsetConnectionListener(
            added = ::onHeadsetConnected,
            removed = ::onHeadsetDisconnected
        )
    }

    abstract fun onHeadsetConnected(device: Device)

    abstract fun onHeadsetDisconnected()
}
