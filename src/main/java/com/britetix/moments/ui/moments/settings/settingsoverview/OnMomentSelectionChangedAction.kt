/*
 * Function object whose invoke accepts a Moment and does nothing with it.
 */
package com.britetix.moments.ui.moments.settings.settingsoverview

import com.britetix.moments.ui.moments.test.models.Moment

internal object OnMomentSelectionChangedAction : (Moment) -> Unit {
    override fun invoke(p1: Moment) {
        // No impl
    }
}
