/*
 * Describes which notification to show: a loading placeholder, a switcher over moments with one
 * selected, or a smart-sound selection.
 */
package com.britetix.moments.services.momentnotification

import com.britetix.moments.ui.moments.test.models.Moment

sealed class NotificationState {
    object Loading : NotificationState()

    data class MomentsSwitcher(
        val selectedMoment: Moment,
        val moments: List<Moment>,
    ) : NotificationState()

    data class SmartSound(
        val selectedMoment: Moment,
    ) : NotificationState()
}
