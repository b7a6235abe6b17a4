/*
 * Tracks the headset's wearing-detection state, meaning whether it is supported and enabled. The
 * value stays null until the first report arrives. On connection, a coroutine subscribes to the
 * wearing detection handler from the dispatcher's thread, and each report passes through a filter
 * before being posted. On inactivity, the subscription is removed and any unfinished subscribe job
 * is cancelled.
 */
package com.britetix.moments.jabralib.livedata

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.headdetection.WearingDetection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WearingDetectionLiveData(
    deviceProvider: DeviceProvider,
    val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : DeviceConnectionAwareLiveData<WearingDetection?>(deviceProvider) {

    /**
     * Kept here rather than returned from onHeadsetConnected, so onInactive can cancel it.
     */
    private var fetchInfoJob: Job? = null

    private fun onHeadDetectionStateChanged(wearingDetection: WearingDetection) {
        // The first report is always posted, whatever it holds.
        if (value == null) {
            postValue(wearingDetection)
            return
        }

        // Drops a report only when the old and new states are both supported but disabled. For
        // example, a repeated supported=true, enabled=false report is skipped, while a repeated
        // enabled=true report is still posted.
        if (value?.supported == true && wearingDetection.supported
            && value?.enabled == false && !wearingDetection.enabled
        ) return

        // postValue, unlike assigning value, may be called from a background thread.
        postValue(wearingDetection)
    }

    override fun onHeadsetConnected(device: Device): Job? {
        // Run the invocation of device.wearingDetectionHandler on the dispatcher's thread.
        fetchInfoJob = CoroutineScope(dispatcher).launch {
            val wearingDetectionHandler = device.wearingDetectionHandler
            wearingDetectionHandler.subscribeToWearingDetection(::onHeadDetectionStateChanged)
        }
        // Returns null, so the base class never sees fetchInfoJob.
        return null
    }

    override fun onHeadsetDisconnected(device: Device) {
        device.wearingDetectionHandler.unsubscribeFromWearingDetection(::onHeadDetectionStateChanged)
    }

    override fun onInactive() {
        super.onInactive()
        device?.wearingDetectionHandler?.unsubscribeFromWearingDetection(::onHeadDetectionStateChanged)
        // Cancelling a job that has not started yet keeps it from subscribing after the
        // unsubscribe above.
        fetchInfoJob?.cancel()
        fetchInfoJob = null
    }
}
