/*
 * Turns alert directives into scheduled alerts and audible playback. setAlert and
 * processDeleteAlertDirective go through AlertScheduler and report success or failure events.
 * Directives that are sounding or expired go through process. Every playback-related input
 * (commands, audio focus changes, player completion or failure, cancellation) is sent as an Event
 * to AlertDirectiveProcessorStateHandler. The handler then calls back into the Processor overrides
 * here to request or release focus, drive the StatefulMediaPlayer and send alert events. Those
 * overrides act on the inherited `directive` and do nothing when it is null.
 */
package com.britetix.moments.alexalib.audio.processor

import android.content.Context
import com.britetix.moments.alexalib.FeatureToggles
import com.britetix.moments.R
import com.britetix.moments.alexalib.audio.alert.AlertUtils
import com.britetix.moments.alexalib.audio.playback.PlaybackInfo.State
import com.britetix.moments.alexalib.audio.playback.StatefulMediaPlayer
import com.britetix.moments.alexalib.audio.playback.alert.AlertScheduler
import com.britetix.moments.alexalib.audio.playback.exoplayer.MediaPlayerFactory
import com.britetix.moments.alexalib.audio.processor.AlertDirectiveProcessorStateHandler.Event
import com.britetix.moments.alexalib.audio.recording.AudioFocusManager
import com.britetix.moments.alexalib.network.request.alert_events.AlertEnteredBackgroundEvent
import com.britetix.moments.alexalib.network.request.alert_events.AlertEnteredForegroundEvent
import com.britetix.moments.alexalib.network.request.alert_events.AlertStartedEvent
import com.britetix.moments.alexalib.network.request.alert_events.AlertStoppedEvent
import com.britetix.moments.alexalib.network.request.alert_events.DeleteAlertFailedEvent
import com.britetix.moments.alexalib.network.request.alert_events.DeleteAlertSucceededEvent
import com.britetix.moments.alexalib.network.request.alert_events.SetAlertFailedEvent
import com.britetix.moments.alexalib.network.request.alert_events.SetAlertSucceededEvent
import com.britetix.moments.alexalib.network.response.DeleteAlertDirective
import com.britetix.moments.alexalib.network.response.SetAlertDirective
import com.britetix.moments.alexalib.network.response.SetAlertDirective.Type.ALARM
import com.britetix.moments.alexalib.network.response.SetAlertDirective.Type.REMINDER
import com.britetix.moments.alexalib.network.response.SetAlertDirective.Type.TIMER
import com.britetix.moments.alexalib.util.log

class AlertDirectiveProcessor(
    private val audioFocusManager: AudioFocusManager,
    listener: DirectiveProcessor.Listener,
    mediaPlayerFactory: MediaPlayerFactory,
    private val alertScheduler: AlertScheduler,
    context: Context
) : DirectiveProcessor<SetAlertDirective>(listener), AudioFocusManager.Listener,
    AlertDirectiveProcessorStateHandler.Processor, StatefulMediaPlayer.Listener {

    /**
     * Constructed with this processor as its Processor, so the handler, not this class, decides
     * when the playback and event overrides below run.
     */
    private val stateHandler = AlertDirectiveProcessorStateHandler(this)

    private val statefulMediaPlayer: StatefulMediaPlayer

    /**
     * Both listener registrations happen at construction, so focus and player callbacks can reach
     * the state handler before any directive is processed.
     */
    init {
        audioFocusManager.addListener(this)
        statefulMediaPlayer = mediaPlayerFactory.getStatefulMediaPlayer(context)
        statefulMediaPlayer.setListener(this)
    }

    override fun cancel() {
        stateHandler.onEvent(Event.CANCEL)
    }

    override fun cancelPlayback() {
        // Without a current directive there is nothing to cancel, so the player is left untouched.
        directive ?: return
        statefulMediaPlayer.cancelPlayback()
    }

    override fun isProcessing(): Boolean {
        return stateHandler.isProcessing()
    }

    override fun notifyProcessed() {
        listener.onDirectiveProcessed()
    }

    override fun onAudioFocusGained(reason: Int) {
        stateHandler.onEvent(Event.FOCUS_RECEIVED)
    }

    override fun onAudioFocusLost(reason: Int) {
        stateHandler.onEvent(Event.FOCUS_LOST)
    }

    override fun onDestroy() {
        // CANCEL goes first so the state handler can stop playback and release focus while the
        // player still exists; destroying the player first would leave those callbacks acting on a
        // destroyed player.
        stateHandler.onEvent(Event.CANCEL)
        statefulMediaPlayer.onDestroy()
    }

    override fun onPlaybackFailed() {
        stateHandler.onEvent(Event.ERROR)
    }

    override fun onPlaybackProgress(offsetMillis: Long) {
    }

    /**
     * Only the transition into FINISHED matters to the state handler; every other state change is
     * ignored.
     */
    override fun onPlaybackStateChanged(oldState: State, newState: State) {
        when (newState) {
            State.FINISHED -> stateHandler.onEvent(Event.PLAYER_FINISHED)
            else -> {
                // Do nothing
            }
        }
    }

    fun pause() {
        stateHandler.onEvent(Event.PAUSE_ALERT_COMMAND)
    }

    override fun pausePlayback() {
        directive ?: return
        statefulMediaPlayer.pausePlayback()
    }

    /**
     * The base-class handling runs before any state event. The branches are checked in order, so
     * an alert that should sound is started even if it also counts as expired; a directive
     * matching neither sends no event.
     */
    override fun process(directive: SetAlertDirective?) {
        super.process(directive)
        directive?.let {
            when {
                AlertUtils.shouldAlertSound(directive) -> {
                    stateHandler.onEvent(Event.START_ALERT)
                    log(this, "Alert started playing")
                }
                AlertUtils.hasAlertExpired(directive) -> {
                    stateHandler.onEvent(Event.ALERT_EXPIRED)
                    log(this, "Alert expired and stopped")
                }
            }
        }
    }

    /**
     * A null token does nothing and sends no event. The running alert is only told to stop when
     * the token matches the current directive, but the scheduler cancellation is attempted either
     * way, so a sounding alert is both stopped and unscheduled.
     */
    fun processDeleteAlertDirective(deleteAlertDirective: DeleteAlertDirective) {
        val token = deleteAlertDirective.token
        token?.let {
            if (token == directive?.token) {
                stateHandler.onEvent(Event.DELETE_ALERT_COMMAND)
            }
            if (alertScheduler.cancelScheduledAlert(deleteAlertDirective)) {
                listener.onEvent(DeleteAlertSucceededEvent(token))
                log(this, "Alert $token deleted")
            } else {
                listener.onEvent(DeleteAlertFailedEvent(token))
                log(this, "Alert $token not deleted")
            }
        }
    }

    override fun releaseAudioFocus() {
        audioFocusManager.releaseAudioFocusForPlayback(true)
    }

    override fun requestAudioFocus() {
        audioFocusManager.requestAudioFocusForPlayback()
    }

    /**
     * Returns whether the handler is still processing after the resume event, letting the caller
     * know whether there was an alert left to resume.
     */
    fun resume(): Boolean {
        stateHandler.onEvent(Event.RESUME_ALERT_COMMAND)
        return stateHandler.isProcessing()
    }

    override fun resumePlayback() {
        directive ?: return
        statefulMediaPlayer.resumePlayback()
    }

    /**
     * This and the other send methods below send nothing when there is no directive or its token
     * is null.
     */
    override fun sendAlertEnteredBackgroundEvent() {
        directive?.let {
            if (it.token != null) {
                listener.onEvent(AlertEnteredBackgroundEvent(it.token))
            }
        }
    }

    override fun sendAlertEnteredForegroundEvent() {
        directive?.let {
            if (it.token != null) {
                listener.onEvent(AlertEnteredForegroundEvent(it.token))
            }
        }
    }

    override fun sendAlertStartedEvent() {
        directive?.let {
            if (it.token != null) {
                listener.onEvent(AlertStartedEvent(it.token))
            }
        }
    }

    override fun sendAlertStoppedEvent() {
        directive?.let {
            if (it.token != null) {
                listener.onEvent(AlertStoppedEvent(it.token))
            }
        }
    }

    /**
     * A directive without a token is neither scheduled nor reported.
     */
    fun setAlert(directive: SetAlertDirective) {
        val token = directive.token
        token?.let {
            if (alertScheduler.scheduleAlert(directive)) {
                listener.onEvent(SetAlertSucceededEvent(token))
                log(this, "Alert $token planned")
            } else {
                listener.onEvent(SetAlertFailedEvent(token))
                log(this, "Alert failed")
            }
        }
    }

    /**
     * When the toggle is on and the directive has assets, their URLs are played in sortedAssets
     * order; otherwise one bundled sound chosen by alert type is played. Both paths use the same
     * loop count (converted to Int) and the same loop pause.
     */
    override fun startPlayback() {
        directive?.let {
            if (FeatureToggles.Alexa.namedTimersAndRemindersEnabled() && it.sortedAssets.isNotEmpty()) {
                val contentUrls = mutableListOf<String>()
                for (asset in it.sortedAssets) {
                    contentUrls.add(asset.url)
                }
                statefulMediaPlayer.startPlayback(contentUrls.toTypedArray(), it.getLoopCount().toInt(), it.loopPauseInMilliSeconds)
            } else {
                when ((directive as SetAlertDirective).type) {
                    TIMER -> statefulMediaPlayer.startPlayback(R.raw.med_system_alerts_melodic_02, it.getLoopCount().toInt(), it.loopPauseInMilliSeconds)
                    REMINDER -> statefulMediaPlayer.startPlayback(R.raw.med_alerts_notification_03, it.getLoopCount().toInt(), it.loopPauseInMilliSeconds)
                    ALARM -> statefulMediaPlayer.startPlayback(R.raw.med_system_alerts_melodic_01, it.getLoopCount().toInt(), it.loopPauseInMilliSeconds)
                }
            }
            log(this, "Alert playing")
            // Sent right after playback is requested, not after audio actually starts, so a later
            // playback failure still follows a started event.
            sendAlertStartedEvent()
        }
    }

    fun stop() {
        stateHandler.onEvent(Event.STOP_ALERT_COMMAND)
    }

    override fun stopPlayback() {
        // Like the other playback methods, stopping is skipped when no directive is set.
        directive ?: return
        statefulMediaPlayer.stopPlayback()
    }
}
