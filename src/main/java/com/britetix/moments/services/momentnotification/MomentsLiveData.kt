/*
 * Exposes the moments engine's moment list as LiveData. It subscribes to the engine only while the
 * LiveData has active observers and unsubscribes once none remain.
 */
package com.britetix.moments.services.momentnotification

import androidx.lifecycle.MutableLiveData
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.test.models.Moment

class MomentsLiveData(
    val momentsEngine: MomentsEngine
) : MutableLiveData<List<Moment>>() {

    override fun onActive() {
        momentsEngine.subscribeToMoments(::onMomentsChanged)
    }

    override fun onInactive() {
        momentsEngine.unsubscribeFromMoments(::onMomentsChanged)
    }

    private fun onMomentsChanged(moments: List<Moment>) {
        value = moments
    }
}
