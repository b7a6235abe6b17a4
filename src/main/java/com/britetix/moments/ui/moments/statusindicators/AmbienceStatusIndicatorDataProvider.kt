/*
 * Connects the ambience indicator to MomentsEngine, keeping the registered callback so
 * unsubscribeFromChanges can remove that same instance and then reset it to a no-op; updateMoment
 * ignores null and passes null as the second argument.
 */
package com.britetix.moments.ui.moments.statusindicators

import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.test.models.Moment

class AmbienceStatusIndicatorDataProvider(
    private val momentsEngine: MomentsEngine
) {
    private var onMomentChanged: (Moment?) -> Unit = {}

    fun subscribeToChanges(onMomentChanged: (Moment?) -> Unit) {
        this.onMomentChanged = onMomentChanged
        momentsEngine.subscribeToCurrentMomentUpdates(onMomentChanged)
    }

    fun unsubscribeFromChanges() {
        momentsEngine.unsubscribeFromCurrentMomentUpdates(onMomentChanged)
        onMomentChanged = {}
    }

    fun updateMoment(moment: Moment?) {
        moment?.let {
            momentsEngine.updateMoment(it, null)
        }
    }
}
