/*
 * Runs a moment-switch callback either at once or after a prompt for the new moment finishes
 * playing. queueMomentChange stores the callback, and the prompt path plays through SoundPlayer
 * with a finish listener. Every route ends in callbackReadyToChangeMomentAndClearCallback, which
 * runs the stored callback and replaces it with a no-op.
 */
package com.britetix.moments.ui.moments

import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.util.soundplayer.SoundPlayer
import java.util.Locale

/**
 * Takes changed moments from queueMomentChange function and announces the change
 * if needed before calling readyToChangeMoment.
 */
class MomentChangeQueuer(
    private val soundPlayer: SoundPlayer,
    private val momentPromptFileProvider: MomentPromptFileProvider,
    private val locale: Locale,
) {
    private var readyToChangeMoment: () -> Unit = {}
    /**
     * The listener reads readyToChangeMoment when playback ends, so it runs whatever callback is
     * stored at that moment.
     */
    private var announcementFinishedListener = { callbackReadyToChangeMomentAndClearCallback() }

    fun queueMomentChange(
        currentMoment: Moment?,
        newMoment: Moment,
        announceChange: Boolean,
        readyToChangeMoment: () -> Unit,
    ) {
        // Only one pending callback is held. Queuing again before a prompt ends replaces the
        // earlier callback, which then never runs.
        this.readyToChangeMoment = readyToChangeMoment
        if (!announceChange) {
            callbackReadyToChangeMomentAndClearCallback()
        } else {
            announceChangeIfNecessary(currentMoment, newMoment, announceChange)
        }
    }

    private fun announceChangeIfNecessary(currentMoment: Moment?, newMoment: Moment, playSelectedMomentPrompt: Boolean) {
        if (playSelectedMomentPrompt && currentMoment != null) {
            announceChangeTo(newMoment, currentMoment)
        } else {
            callbackReadyToChangeMomentAndClearCallback()
        }
    }

    private fun announceChangeTo(moment: Moment, previousMoment: Moment) {
        // A prompt plays when either moment has prompts enabled, so leaving a prompted moment is
        // still announced. A null value counts as disabled.
        if (moment.headsetPrompts.enabled == true || previousMoment.headsetPrompts.enabled == true) {
            val selectedMomentFile = momentPromptFileProvider.getPromptFile(moment.promptKey, locale)
            soundPlayer.play(selectedMomentFile, announcementFinishedListener)
        } else {
            callbackReadyToChangeMomentAndClearCallback()
        }
    }

    private fun callbackReadyToChangeMomentAndClearCallback() {
        readyToChangeMoment()
        readyToChangeMoment = {}
    }
}
