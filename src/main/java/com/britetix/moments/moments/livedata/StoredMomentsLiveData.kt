/*
 * Turns the headset storage state into a stream of stored moment lists. Each storage state goes
 * through switchMap to pick a StoredMomentStateLiveData, which becomes this livedata's source. Its
 * states are copied into the value. The chosen livedata is cached in one field shared by the
 * selector and onInactive.
 */
package com.britetix.moments.moments.livedata

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.switchMap
import com.britetix.moments.moments.models.Moment
import com.britetix.moments.moments.storage.config.StoredMomentState

/**
 * Holds a stored moments livedata according to changes in headset storage state
 */
class StoredMomentsLiveData(
    headsetMomentStorageLiveData: HeadsetMomentStorageLiveData
) : MediatorLiveData<List<Moment>>() {

    /**
     * Cached per repository; null while disconnected or after going inactive.
     */
    private var storedMomentStateLiveData: StoredMomentStateLiveData? = null

    init {
        val storedMomentStateLiveData = headsetMomentStorageLiveData.switchMap {
            // A null storage state yields no source, so the last published list stays.
            it?.let { selectStoredMomentStateLiveData(it) }
        }
        addSource(storedMomentStateLiveData) {
            publishStoredMoments(it)
        }
    }

    private fun publishStoredMoments(storedMomentState: StoredMomentState) {
        // toList copies the moments into a new list for observers.
        value = storedMomentState.moments.toList()
    }

    private fun selectStoredMomentStateLiveData(
        headsetMomentStorageState: HeadsetMomentStorageState
    ): StoredMomentStateLiveData? {
        when (headsetMomentStorageState) {
            HeadsetMomentStorageState.HeadsetDisconnected -> {
                storedMomentStateLiveData = null
            }
            is HeadsetMomentStorageState.HeadsetConnected -> {
                // With a null repository the cached livedata, possibly null, is returned
                // unchanged.
                if (headsetMomentStorageState.momentRepo != null) {
                    // Reuse the current livedata while the repository is unchanged
                    if (headsetMomentStorageState.momentRepo != storedMomentStateLiveData?.momentRepository) {
                        storedMomentStateLiveData = StoredMomentStateLiveData(
                            momentRepository = headsetMomentStorageState.momentRepo
                        )
                    }
                }
            }
        }

        return storedMomentStateLiveData
    }

    override fun onInactive() {
        super.onInactive()
        // Dropping the cache forces a new livedata on the next storage state, even for the same
        // repository.
        storedMomentStateLiveData = null
    }
}
