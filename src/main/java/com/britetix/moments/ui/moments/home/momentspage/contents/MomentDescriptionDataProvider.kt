/*
 * Relays current-moment updates from MomentsEngine to one callback, keeping the registered
 * function so unsubscribing can hand that same instance back to the engine.
 */
package com.britetix.moments.ui.moments.home.momentspage.contents

import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.test.models.Moment

class MomentDescriptionDataProvider(private val momentsEngine: MomentsEngine) {

    private var onSelectedMomentChanged = { _: Moment? -> }

    fun subscribeToChanges(onSelectedMomentChanged: (Moment?) -> Unit) {
        this.onSelectedMomentChanged = onSelectedMomentChanged
        momentsEngine.subscribeToCurrentMomentUpdates(this.onSelectedMomentChanged)
    }

    fun unsubscribeFromChanges() {
        momentsEngine.unsubscribeFromCurrentMomentUpdates(onSelectedMomentChanged)
        // Resetting to a no-op leaves nothing of the old callback held here.
        onSelectedMomentChanged = { }
    }
}
