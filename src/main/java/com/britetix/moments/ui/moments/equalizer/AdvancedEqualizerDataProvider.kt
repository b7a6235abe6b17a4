/*
 * Connects the moments engine to one equalizer consumer. After subscribeToChanges, each
 * current-moment update from the engine is cached, and its music equalizer, or null, is passed to
 * the registered callback. Gain edits and reset logging both act on that cached moment, so they do
 * nothing until an update has arrived.
 */
package com.britetix.moments.ui.moments.equalizer

import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.events.AdvancedEqualizerWidgetUsedEvent
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.test.models.features.MusicEqualizer
import com.britetix.moments.ui.moments.utils.Container

class AdvancedEqualizerDataProvider(
    val container: Container,
    private val momentsEngine: MomentsEngine
) {

    private var onEqualizerChanged: ((MusicEqualizer?) -> Unit) = {}
    private var moment: Moment? = null

    /**
     * Replaces any earlier callback, so only one consumer receives equalizer values at a time.
     */
    fun subscribeToChanges(onEqualizerChanged: ((MusicEqualizer?) -> Unit)) {
        this.onEqualizerChanged = onEqualizerChanged
        momentsEngine.subscribeToCurrentMomentUpdates(::onMomentContentsChanged)
    }

    fun unsubscribeFromChanges() {
        momentsEngine.unsubscribeFromCurrentMomentUpdates(::onMomentContentsChanged)
        // Resetting to a no-op means a late update cannot reach the old consumer.
        onEqualizerChanged = {}
    }

    private fun onMomentContentsChanged(moment: Moment?) {
        this.moment = moment
        onEqualizerChanged(moment?.musicEqualizer)
    }

    /**
     * Nothing is sent when there is no cached moment, when it has no equalizer, or when
     * shouldUpdateGainPercentages returns false.
     */
    fun updateMusicEqualizerGainPercentages(gainPercentages: List<Int>) {
        moment?.let { moment ->
            moment.musicEqualizer?.let { musicEqualizer ->
                if (musicEqualizer.shouldUpdateGainPercentages(gainPercentages)) {
                    // The cached moment's equalizer is changed in place and then handed to
                    // updateMoment, tagged with the container's setting-change origin.
                    momentsEngine.updateMoment(
                        moment.also { it.musicEqualizer?.gainPercentages = gainPercentages },
                        container.settingChangeOrigin
                    )
                }
            }
        }
    }

    fun logResetPressed() {
        moment?.let {
            Analytics.logAdvancedEqualizerWidgetUsed(
                momentId = it.id,
                origin = AdvancedEqualizerWidgetUsedEvent.Origin.RESET_BUTTON
            )
        }
    }
}
