/*
 * Publishes the provider's device list as LiveData, listening for list updates only while
 * observers are active.
 */
package com.britetix.jabracollaboration.livedata

import androidx.lifecycle.MutableLiveData
import com.britetix.jabracollaboration.device.JCDevice
import com.britetix.jabracollaboration.deviceprovider.JCDeviceProvider

class JCDeviceListLiveData internal constructor(private val deviceProvider: JCDeviceProvider) :
    MutableLiveData<List<JCDevice>>() {
    private val bleDeviceProvider = object : JCDeviceProvider.JCDeviceListListener {
        override fun onJCDeviceListUpdated(jcDeviceList: List<JCDevice>) {
            value = jcDeviceList
        }
    }

    override fun onActive() {
        super.onActive()
        // Seeds the value with the current list before listening, so new observers get a list
        // right away instead of waiting for the next update.
        value = deviceProvider.getJCDeviceList()
        deviceProvider.addDeviceListListener(bleDeviceProvider)
    }

    override fun onInactive() {
        super.onInactive()
        deviceProvider.removeDeviceListListener()
    }
}
