/*
 * Tracks the selected moment id of the connected headset. On headset connect and disconnect, one
 * callback per product id is subscribed to or unsubscribed from the repository. onInactive also
 * unsubscribes and clears the value.
 */
package com.britetix.moments.moments.livedata

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.livedata.DeviceConnectionAwareLiveData
import com.britetix.moments.moments.storage.SelectedMomentIdRepository
import kotlinx.coroutines.Job

class StoredSelectedMomentIdLiveData(
    deviceProvider: DeviceProvider,
    private val selectedMomentIdRepository: SelectedMomentIdRepository
) : DeviceConnectionAwareLiveData<String?>(
    deviceProvider
) {

    /** Posted: a moment is also selected off the main thread (the headset button's moment switch). */
    private fun onSelectedMomentIdChanged(selectedMomentId: String) {
        postValue(selectedMomentId)
    }

    override fun onHeadsetConnected(device: Device): Job? {
        selectedMomentIdRepository.subscribeToSelectedMomentIdChanges(
            productId = device.productId,
            subscriber = ::onSelectedMomentIdChanged
        )
        // No coroutine is started, so no Job is returned.
        return null
    }

    override fun onHeadsetDisconnected(device: Device) {
        selectedMomentIdRepository.unsubscribeFromSelectedMomentIdChanges(
            productId = device.productId,
            subscriber = ::onSelectedMomentIdChanged
        )
    }

    override fun onInactive() {
        super.onInactive()
        // The bound reference to this instance's method equals the one subscribed, so
        // unsubscribing matches it.
        device?.productId?.let {
            selectedMomentIdRepository.unsubscribeFromSelectedMomentIdChanges(
                productId = it,
                subscriber = ::onSelectedMomentIdChanged
            )
        }
        // Once active again, observers see null until the repository reports an id.
        value = null
    }
}
