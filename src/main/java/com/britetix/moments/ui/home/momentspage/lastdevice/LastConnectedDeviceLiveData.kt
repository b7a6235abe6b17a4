/*
 * Exposes the name of the last connected headset as LiveData, looking it up in the headset
 * repository on a background coroutine. A lookup runs when observers become active and again after
 * each headset disconnect. The single fetchInfoJob field holds the running lookup, so starting a
 * new one or going inactive cancels it.
 */
package com.britetix.moments.ui.home.momentspage.lastdevice

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.livedata.DeviceConnectionAwareLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class LastConnectedDeviceLiveData(
    deviceProvider: DeviceProvider,
    private val headsetRepo: HeadsetRepo,
    private val dispatcher: CoroutineContext = Dispatchers.Default,
) : DeviceConnectionAwareLiveData<LastDeviceInfo>(deviceProvider) {

    private var fetchInfoJob: Job? = null

    override fun onActive() {
        super.onActive()
        fetchInfoJob = CoroutineScope(dispatcher).launch {
            // Uses postValue rather than setValue because this runs on the given dispatcher, not
            // the main thread.
            postValue(LastDeviceInfo(getLastConnectedHeadsetName()))
        }
    }

    private fun getLastConnectedHeadsetName() = headsetRepo.getNameById(headsetRepo.lastConnectedHeadsetId)

    /**
     * Nothing is fetched on connect; returning null starts no job.
     */
    override fun onHeadsetConnected(device: Device): Job? = null

    override fun onHeadsetDisconnected(device: Device) {
        fetchInfoJob?.cancel()
        fetchInfoJob = null
        fetchInfoJob = CoroutineScope(dispatcher).launch {
            postValue(LastDeviceInfo(getLastConnectedHeadsetName()))
        }
    }

    override fun onInactive() {
        super.onInactive()
        fetchInfoJob?.cancel()
        fetchInfoJob = null
    }
}
