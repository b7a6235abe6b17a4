/*
 * Declares the moment operations that MomentsManager implements: selecting or cycling moments, and
 * editing, resetting, reapplying or announcing the selected one. It also declares subscriptions to
 * the moment list, to selection changes and to content changes of the selected moment.
 */
package com.britetix.moments.ui.moments

import com.britetix.moments.analytics.insights.moments.MomentChangedInsightEvent
import com.britetix.moments.ui.moments.test.models.Moment

interface MomentsEngine {
    fun setSelectedMoment(momentId: String, playSelectedMomentPrompt: Boolean = false, origin: MomentChangedInsightEvent.Origin)
    fun announceCurrentMoment()
    fun providedMoment(momentId: String): Moment?
    fun subscribeToCurrentMomentUpdates(callback: (Moment) -> Unit)
    fun unsubscribeFromCurrentMomentUpdates(callback: (Moment) -> Unit)
    fun subscribeToMoments(callback: (List<Moment>) -> Unit)
    fun unsubscribeFromMoments(callback: (List<Moment>) -> Unit)
    fun subscribeToMomentSelectionChanged(callback: (Moment) -> Unit, callWithCurrentValue: Boolean)
    fun unsubscribeFromMomentSelectionChanged(callback: (Moment) -> Unit)
    fun setNextMomentSelected(origin: MomentChangedInsightEvent.Origin)
    fun resetSelectedMoment()
    /**
     * Passing updateHeadset as false stores the change without writing it to the headset.
     */
    fun updateMoment(moment: Moment, origin: SettingChangeOrigin?, updateHeadset: Boolean = true)
    fun reapplyCurrentMoment()
}
