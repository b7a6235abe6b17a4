/*
 * Mirrors the repository's stored moment state into LiveData, subscribing only while it has active
 * observers and pushing each reported state as its value.
 */
package com.britetix.moments.moments.livedata

import com.britetix.moments.moments.storage.config.MomentRepository
import com.britetix.moments.moments.storage.config.StoredMomentState
import androidx.lifecycle.MutableLiveData

class StoredMomentStateLiveData(
    val momentRepository: MomentRepository
) : MutableLiveData<StoredMomentState>() {
    override fun onActive() {
        momentRepository.subscribeToMomentChanges(::onStoredMomentsChanged)
    }

    override fun onInactive() {
        momentRepository.unsubscribeFromMomentChanges(::onStoredMomentsChanged)
    }

    private fun onStoredMomentsChanged(
        storedMomentState: StoredMomentState
    ) {
        // Set directly, so the repository must report changes on the main thread.
        value = storedMomentState
    }
}
