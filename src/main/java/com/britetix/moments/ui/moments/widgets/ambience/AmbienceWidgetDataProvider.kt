package com.britetix.moments.ui.moments.widgets.ambience

import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.SettingChangeOrigin
import com.britetix.moments.ui.moments.test.models.Moment

/**
 * Data provider for the hearthrough widget.
 */
class AmbienceWidgetDataProvider(private val momentsEngine: MomentsEngine) {

    private var onMomentChanged: (Moment?) -> Unit = {}

    /**
     * Subscribe to moment changes.
     */
    fun subscribeToChanges(onMomentChanged: (Moment?) -> Unit) {
        // The same function is kept so unsubscribeFromChanges can hand it back to the engine.
        this.onMomentChanged = onMomentChanged
        momentsEngine.subscribeToCurrentMomentUpdates(onMomentChanged)
    }

    /**
     * Unsubscribe from moment changes.
     */
    fun unsubscribeFromChanges() {
        momentsEngine.unsubscribeFromCurrentMomentUpdates(onMomentChanged)
        // Replaced with a no-op so a later unsubscribe does not pass the removed callback again.
        onMomentChanged = {}
    }

    /**
     * Update the moment, if there is one.
     */
    fun updateMoment(moment: Moment?, settingChangeOrigin: SettingChangeOrigin) {
        // A null moment is ignored and nothing reaches the engine.
        moment?.let {
            momentsEngine.updateMoment(it, settingChangeOrigin)
        }
    }
}
