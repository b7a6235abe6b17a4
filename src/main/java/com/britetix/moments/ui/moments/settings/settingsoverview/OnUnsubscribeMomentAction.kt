/*
 * Function object whose invoke receives a Moment and ignores it.
 */
package com.britetix.moments.ui.moments.settings.settingsoverview

import com.britetix.moments.ui.moments.test.models.Moment

internal object OnUnsubscribeMomentAction : (Moment) -> Unit {
    override fun invoke(p1: Moment) {
        // No impl
    }
}
