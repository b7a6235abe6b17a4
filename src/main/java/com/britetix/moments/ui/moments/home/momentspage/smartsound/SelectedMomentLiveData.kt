/*
 * Forwards each moment-selection change from the engine to its observers. It subscribes when the
 * first observer becomes active and unsubscribes when none are left.
 */
package com.britetix.moments.ui.moments.home.momentspage.smartsound

import androidx.lifecycle.MutableLiveData
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.test.models.Moment

class SelectedMomentLiveData(val momentsEngine: MomentsEngine) : MutableLiveData<Moment>() {
    override fun onActive() {
        momentsEngine.subscribeToMomentSelectionChanged(
            ::onMomentChanged,
            true
        )
    }

    override fun onInactive() {
        momentsEngine.unsubscribeFromMomentSelectionChanged(::onMomentChanged)
    }

    /**
     * Every selection is passed on without filtering, even if it is the same moment as before.
     */
    private fun onMomentChanged(moment: Moment) {
        value = moment
    }
}
