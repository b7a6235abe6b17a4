/*
 * Sorts incoming server directives onto three audio channels (speech, alerts and media playback)
 * and decides which one holds the foreground. handleAlexaResponse is the entry point for
 * directives. It refreshes the alexaContext snapshot, switches on the directive name and calls a
 * handler, which forwards the work to a channel and, where needed, calls moveChannelToForeground.
 * The manager holds the state those handlers consult: the current dialog id, the volume, the mute
 * flag and the foreground channel. Channels report back through onChannelFinished, which passes
 * the foreground to the next channel that asks for it. onInteractionStart opens a new dialog and
 * cancels work tagged with the previous dialog id.
 */
package com.britetix.moments.alexalib.audio

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.britetix.moments.alexalib.audio.alert.AlertUtils
import com.britetix.moments.alexalib.audio.channels.AlertsChannel
import com.britetix.moments.alexalib.audio.channels.AlexaContextProvider
import com.britetix.moments.alexalib.audio.channels.AudioPlayerChannel
import com.britetix.moments.alexalib.audio.channels.Channel
import com.britetix.moments.alexalib.audio.channels.ChannelManager
import com.britetix.moments.alexalib.audio.channels.SpeechChannel
import com.britetix.moments.alexalib.audio.playback.alert.AlertSchedulerImpl
import com.britetix.moments.alexalib.audio.playback.alert.AlertStore
import com.britetix.moments.alexalib.audio.playback.exoplayer.MediaPlayerFactoryImpl
import com.britetix.moments.alexalib.audio.recording.AudioFocusManager
import com.britetix.moments.alexalib.audio.recording.AudioRecordManager
import com.britetix.moments.alexalib.network.AlexaResponseHandler
import com.britetix.moments.alexalib.network.request.context.AlertsState
import com.britetix.moments.alexalib.network.request.context.AlexaContext
import com.britetix.moments.alexalib.network.request.context.NotificationState
import com.britetix.moments.alexalib.network.request.context.PlaybackState
import com.britetix.moments.alexalib.network.request.context.SpeakerState
import com.britetix.moments.alexalib.network.request.context.SpeechState
import com.britetix.moments.alexalib.network.request.error.PropagateUpErrorHandler
import com.britetix.moments.alexalib.network.request.volume_events.VolumeChangedEvent
import com.britetix.moments.alexalib.network.response.AdjustVolumeDirective
import com.britetix.moments.alexalib.network.response.AlexaDirective
import com.britetix.moments.alexalib.network.response.AlexaException
import com.britetix.moments.alexalib.network.response.ClearIndicatorDirective
import com.britetix.moments.alexalib.network.response.ClearQueueDirective
import com.britetix.moments.alexalib.network.response.DeleteAlertDirective
import com.britetix.moments.alexalib.network.response.ExpectSpeechDirective
import com.britetix.moments.alexalib.network.response.PlayDirective
import com.britetix.moments.alexalib.network.response.SetAlertDirective
import com.britetix.moments.alexalib.network.response.SetIndicatorDirective
import com.britetix.moments.alexalib.network.response.SetMuteDirective
import com.britetix.moments.alexalib.network.response.SetVolumeDirective
import com.britetix.moments.alexalib.network.response.SpeakDirective
import com.britetix.moments.alexalib.network.response.StopCaptureDirective
import com.britetix.moments.alexalib.network.response.StopDirective
import com.britetix.moments.alexalib.network.util.NetworkHandler
import com.britetix.moments.alexalib.util.log
import com.britetix.moments.alexalib.util.loge
import com.britetix.moments.alexalib.util.logi

/**
 * Each channel is given this manager as an argument, so it can call back into it. Apart from
 * networkHandler, the constructor parameters are not stored as properties; they are only used in
 * init to build the channels and the delayed alert restore.
 */
class AlexaAudioManager(
    audioRecordManager: AudioRecordManager,
    audioFocusManager: AudioFocusManager,
    private val networkHandler: NetworkHandler,
    alertStore: AlertStore,
    appContext: Context,
) : ChannelManager, AlexaResponseHandler, AlexaContextProvider {

    companion object {
        private const val ALLOW_CONTEXT_LOGGING = false
        private const val ALERT_DELAY = 5000 // time in ms before existing alerts restored.

        /**
         * Replays stored alerts through the same SetAlert handler used for live directives, so
         * each one gets the same foreground check. Expired alerts are passed first, then every
         * alert in the store.
         */
        private fun restoreAlerts(alertStore: AlertStore, audioManager: AlexaAudioManager) {
            alertStore.getExpiredAlerts().forEach { alert -> audioManager.handleSetAlertDirective(alert) }
            alertStore.allAlerts.forEach { alert -> audioManager.handleSetAlertDirective(alert) }
        }
    }

    /**
     * The channels receive this manager during their own construction, before init assigns this
     * property. Because it is lateinit, reading it from a channel constructor would throw.
     */
    override lateinit var alexaContext: AlexaContext
    /**
     * Holds the id returned by the speech channel when a dialog starts or an ExpectSpeech arrives.
     * While it is null, any directive that carries a dialogRequestId counts as outdated.
     */
    private var currentDialogId: String? = null
    private var muted = false
    /**
     * Records the channel last moved to the foreground. Handlers compare against it to skip
     * redundant moves, and only moveChannelToForeground writes it.
     */
    private var foregroundAudioChannel: AudioChannel = AudioChannel.CHANNEL_NONE
    /**
     * Starts at full volume. AdjustVolume clamps it to 0..100, while SetVolume stores the value as
     * given.
     */
    private var volume = 100L

    private val speechChannel: SpeechChannel
    private val alertsChannel: AlertsChannel
    private val audioPlayerChannel: AudioPlayerChannel

    init {

        // A single player factory is shared by all three channels.
        val mediaPlayerFactory = MediaPlayerFactoryImpl()
        val alertScheduler = AlertSchedulerImpl(alertStore, appContext)
        // The speech channel is the only one given the record manager, and it receives this
        // manager in two argument positions.
        speechChannel = SpeechChannel(
            this,
            audioRecordManager,
            audioFocusManager,
            networkHandler,
            this,
            mediaPlayerFactory,
            appContext,
        )
        alertsChannel = AlertsChannel(
            this,
            audioFocusManager,
            networkHandler,
            alertStore,
            mediaPlayerFactory,
            alertScheduler,
            appContext
        )
        audioPlayerChannel = AudioPlayerChannel(
            this,
            audioFocusManager,
            networkHandler,
            mediaPlayerFactory,
            appContext
        )

        // The first snapshot can only be taken here, once all three channels exist, because it
        // queries each of them.
        saveAlexaContext()

        // persisted alerts are restored after a delay
        val handler = Handler(Looper.getMainLooper())
        // The task is posted to the main looper, so the restore runs on the main thread
        // ALERT_DELAY ms after construction, whichever thread built the manager.
        handler.postDelayed({ restoreAlerts(alertStore, this) }, ALERT_DELAY.toLong())
    }

    /**
     * Maps a channel back to its enum entry by runtime type. Any other Channel implementation maps
     * to CHANNEL_NONE, which makes onChannelFinished throw.
     */
    private fun audioChannelFromChannel(channel: Channel): AudioChannel = when (channel) {
        is SpeechChannel ->
            AudioChannel.CHANNEL_SPEECH

        is AlertsChannel ->
            AudioChannel.CHANNEL_ALERTS

        is AudioPlayerChannel ->
            AudioChannel.CHANNEL_AUDIO

        else -> AudioChannel.CHANNEL_NONE
    }

    private fun clearAudioQueue(response: ClearQueueDirective) {
        log(this, "Received clearDirective audio media queue directive (${response.messageId})")
        audioPlayerChannel.handleClearQueue(response)
    }

    /**
     * Only the speech channel is told. currentDialogId is kept, so later directives from this
     * dialog still pass the outdated check.
     */
    private fun endAlexaDialog() {
        speechChannel.onDialogCancel()
    }

    private fun handleAdjustVolumeDirective(volumeAdjustment: AdjustVolumeDirective) {
        log(
            this,
            "Received clearDirective audio media queue directive (${volumeAdjustment.messageId})"
        )

        // The adjustment is relative and may be negative, and the sum is then clamped. For
        // example, 90 + 20 = 110 becomes 100, and 5 - 10 = -5 becomes 0.
        volume += volumeAdjustment.volume
        volume = volume.coerceIn(0L, 100L)
        log(this, "Adjusting volume by ${volumeAdjustment.volume} (to $volume)")

        // All channels get the same clamped level together with the unchanged mute flag.
        speechChannel.setVolume(volumeAdjustment.messageId, volume, muted)
        alertsChannel.setVolume(volumeAdjustment.messageId, volume, muted)
        audioPlayerChannel.setVolume(volumeAdjustment.messageId, volume, muted)

        // The event reports the resulting level, not the requested delta.
        networkHandler.handleRequest(
            VolumeChangedEvent(volumeAdjustment.messageId, volume, muted),
            PropagateUpErrorHandler()
        )
    }

    private fun handleAlexaSpeech(response: SpeakDirective) {
        log(this, "Received play Alexa speech directive (${response.messageId})")

        // Speech from an older dialog is dropped before any foreground change, so it cannot take
        // focus from the current dialog.
        if (isFromOutdatedDialog(response)) {
            log(
                this,
                "Ignoring speak directive with outdated dialogRequestId (${response.dialogRequestId})"
            )
            return
        }

        // While the microphone is capturing, the Speak directive is discarded and is not handed to
        // the channel later.
        if (speechChannel.isRecordingSpeech()) {
            log(this, "Ignoring speak directive as we're currently recording")
            return
        }

        // The other two channels are moved to the background before the speech channel receives
        // the directive.
        if (foregroundAudioChannel != AudioChannel.CHANNEL_SPEECH)
            moveChannelToForeground(AudioChannel.CHANNEL_SPEECH)
        speechChannel.handleSpeakDirective(response)

    }

    /**
     * A null dialogRequestId or one equal to the current id is accepted, which gives the same
     * result as isFromOutdatedDialog returning false.
     */
    private fun handleAudioPlayback(response: PlayDirective) {
        log(this, "Received play audio media directive (${response.token})")
        //we will not play audio for directives that are from an outdated dialog
        if (
            response.dialogRequestId == null ||
            response.dialogRequestId == currentDialogId
        ) {
            // The directive reaches the player channel whichever channel holds the foreground;
            // only the focus switch below is conditional.
            audioPlayerChannel.handlePlayResponse(response)
            //when speech or alert channel takes over we don't want to move the focus to audio channel
            if (!speechChannel.requestsForeground() && !alertsChannel.requestsForeground())
                // Audio takes the foreground only when neither speech nor alerts asks for it and
                // audio does not already hold it.
                if (foregroundAudioChannel != AudioChannel.CHANNEL_AUDIO)
                    moveChannelToForeground(AudioChannel.CHANNEL_AUDIO)
        }
    }

    private fun handleClearIndicationDirective(response: ClearIndicatorDirective) {
        log(this, "Received clearIndicator directive (${response.messageId})")
        alertsChannel.handleClearIndicatorDirective(response)
    }

    private fun handleDeleteAlertDirective(response: DeleteAlertDirective) {
        log(this, "Received delete alert directive (${response.token})")
        alertsChannel.handleDeleteAlertDirective(response)

    }

    private fun handleExpectSpeech(response: ExpectSpeechDirective) {
        log(this, "Received expect user speech directive (${response.messageId})")
        //ExpectSpeech mode needs the speech channel in the foreground
        if (foregroundAudioChannel != AudioChannel.CHANNEL_SPEECH)
            moveChannelToForeground(AudioChannel.CHANNEL_SPEECH)
        // The value returned by the speech channel becomes the dialog id that later directives
        // must carry to avoid being treated as outdated.
        currentDialogId = speechChannel.handleExpectSpeechDirective(response)
    }

    private fun handleSetAlertDirective(response: SetAlertDirective) {
        log(this, "Received set alert directive (${response.token})")
        // An alert never takes the foreground from speech that asks for it. Otherwise it takes the
        // foreground only if AlertUtils.shouldAlertSound approves, and the alerts channel receives
        // the directive in every case.
        if (!speechChannel.requestsForeground()) {
            if (foregroundAudioChannel != AudioChannel.CHANNEL_ALERTS
                && AlertUtils.shouldAlertSound(response)
            )
                moveChannelToForeground(AudioChannel.CHANNEL_ALERTS)
        }
        alertsChannel.handleSetAlertDirective(response)
    }

    private fun handleSetIndicatorDirective(response: SetIndicatorDirective) {
        log(this, "Received setIndicator directive (${response.messageId})")
        alertsChannel.handleSetIndicatorDirective(response)

    }

    private fun handleSetMuteDirective(response: SetMuteDirective) {
        log(this, "Received clearDirective audio media queue directive (${response.messageId})")

        log(this, "Setting mute flag to ${if (response.shouldMute()) "true" else "false"}")
        // The stored flag is what the VolumeChangedEvent below reports, and the channels receive
        // the same value directly from the directive.
        muted = response.shouldMute()

        speechChannel.setVolume(response.messageId, volume, response.shouldMute())
        alertsChannel.setVolume(response.messageId, volume, response.shouldMute())
        audioPlayerChannel.setVolume(response.messageId, volume, response.shouldMute())

        networkHandler.handleRequest(
            VolumeChangedEvent(
                response.messageId,
                volume, muted
            ), PropagateUpErrorHandler()
        )
    }

    private fun handleSetVolumeDirective(response: SetVolumeDirective) {
        log(this, "Received clearDirective audio media queue directive (${response.messageId})")

        log(this, "Setting volume to ${response.volume}")
        // This value is stored without clamping, and a later AdjustVolume clamps starting from it.
        volume = response.volume

        speechChannel.setVolume(response.messageId, response.volume, muted)
        alertsChannel.setVolume(response.messageId, response.volume, muted)
        audioPlayerChannel.setVolume(response.messageId, response.volume, muted)

        networkHandler.handleRequest(
            VolumeChangedEvent(
                response.messageId,
                volume, muted
            ), PropagateUpErrorHandler()
        )
    }

    private fun handleStopCaptureDirective(response: StopCaptureDirective) {
        log(this, "Received stop audio recording directive (${response.messageId})")
        speechChannel.handleStopCaptureDirective(response)
    }

    private fun isFromOutdatedDialog(response: AlexaDirective): Boolean {
        // Only a directive with a dialogRequestId can be outdated. With current id "A", a
        // directive with "B" returns true, and one with null returns false.
        return response.dialogRequestId != null && response.dialogRequestId != currentDialogId
    }

    /**
     * Exactly one channel is moved to the foreground and the other two to the background; for
     * CHANNEL_NONE all three go to the background.
     */
    private fun moveChannelToForeground(audioChannel: AudioChannel) {
        when (audioChannel) {

            AudioChannel.CHANNEL_SPEECH -> {
                logi(this, "Moving Speech channel to foreground")
                speechChannel.moveToForeground()
                alertsChannel.moveToBackground()
                audioPlayerChannel.moveToBackground()
            }
            AudioChannel.CHANNEL_ALERTS -> {
                logi(this, "Moving Alerts channel to foreground")
                speechChannel.moveToBackground()
                alertsChannel.moveToForeground()
                audioPlayerChannel.moveToBackground()
            }
            AudioChannel.CHANNEL_AUDIO -> {
                logi(this, "Moving Audio channel to foreground")
                speechChannel.moveToBackground()
                alertsChannel.moveToBackground()
                audioPlayerChannel.moveToForeground()
            }
            AudioChannel.CHANNEL_NONE -> {
                logi(this, "Moving all channels to background")
                speechChannel.moveToBackground()
                alertsChannel.moveToBackground()
                audioPlayerChannel.moveToBackground()
            }
        }
        // The field is written only after all three channel calls have run.
        foregroundAudioChannel = audioChannel
    }

    /**
     * Each channel's context is cast to a concrete state type, so a channel returning another type
     * throws ClassCastException here. The speaker state comes from this manager's own volume and
     * mute fields.
     */
    private fun saveAlexaContext() {
        alexaContext = AlexaContext(
            audioPlayerChannel.getChannelContext() as PlaybackState,
            alertsChannel.getNotificationContext() as NotificationState,
            alertsChannel.getChannelContext() as AlertsState,
            SpeakerState(volume, muted),
            (speechChannel.getChannelContext() as SpeechState)
        )
    }

    private fun startAlexaDialog() {
        // The snapshot is taken before the previous dialog's work is cancelled, so it records the
        // state as it was before the cancel.
        saveAlexaContext()

        // Each channel cancels work tied to the previous dialog. This is skipped on the first
        // interaction, when there is no id yet.
        currentDialogId?.let {
            speechChannel.cancelDialog(it)
            alertsChannel.cancelDialog(it)
            audioPlayerChannel.cancelDialog(it)
        }

        if (foregroundAudioChannel != AudioChannel.CHANNEL_SPEECH)
            moveChannelToForeground(AudioChannel.CHANNEL_SPEECH)

        // The id is replaced last, and from then on directives of the old dialog are outdated.
        currentDialogId = speechChannel.startAlexaDialog()
    }

    private fun stopAudioPlayback(response: StopDirective) {
        log(this, "Received stop audio media playback directive (${response.messageId})")
        audioPlayerChannel.handleStopResponse(response)
        // Unlike the Play handler, this does not check the current foreground; CHANNEL_NONE sends
        // every channel, including audio, to the background.
        if (!speechChannel.requestsForeground() && !alertsChannel.requestsForeground())
            moveChannelToForeground(AudioChannel.CHANNEL_NONE)
    }

    override fun handleAlexaResponse(response: AlexaDirective?) {
        // A null response still reaches this call, though nothing else in the method runs for it.
        if (response == null || response.name != "StopCapture")
            speechChannel.onPotentialReplyResponse() //if we get other type of response than StopCapture conclude the pending dialog

        if (response != null) {
            // The snapshot reflects channel state from before the directive is applied.
            saveAlexaContext()
            // Dispatch is by name string, and each branch casts to its directive class, so a name
            // that does not match its class throws.
            when (response.name) {

                //<editor-fold desc="Alexa HTTP2 response handling">
                "AdjustVolume" ->
                    handleAdjustVolumeDirective(response as AdjustVolumeDirective)
                "Exception" -> {
                    // An exception directive is only logged; no state in the manager or the
                    // channels changes.
                    val exception = response as AlexaException
                    loge(
                        this,
                        "Received exception response code: ${exception.code}, description: ${exception.description}"
                    )
                }
                "SetMute" ->
                    handleSetMuteDirective(response as SetMuteDirective)

                "Speak" ->
                    handleAlexaSpeech(response as SpeakDirective)
                "SetAlert" ->
                    handleSetAlertDirective(response as SetAlertDirective)
                "ClearQueue" ->
                    clearAudioQueue(response as ClearQueueDirective)


                "Play" ->
                    handleAudioPlayback(response as PlayDirective)
                "Stop" ->
                    stopAudioPlayback(response as StopDirective)
                "SetVolume" ->
                    handleSetVolumeDirective(response as SetVolumeDirective)

                "SetIndicator" ->
                    handleSetIndicatorDirective(response as SetIndicatorDirective)

                "ClearIndicator" ->
                    handleClearIndicationDirective(response as ClearIndicatorDirective)
                "DeleteAlert" ->
                    handleDeleteAlertDirective(response as DeleteAlertDirective)

                "StopCapture" ->
                    handleStopCaptureDirective(response as StopCaptureDirective)
                "ExpectSpeech" ->
                    handleExpectSpeech(response as ExpectSpeechDirective)
                //</editor-fold>
                else -> loge(this, "Unhandled ${response.name} response")
            }
        }
    }

    //when a channel finishes, the foreground goes to the next channel that requests it
    override fun onChannelFinished(channel: Channel) {
        // Order of handover: after speech, alerts go first, then audio. After alerts, audio goes
        // next. After audio, the foreground is always cleared. For example, if speech ends while
        // both an alert and queued audio ask for the foreground, alerts win. CHANNEL_NONE reaches
        // error(), which throws IllegalStateException.
        when (audioChannelFromChannel(channel)) {
            AudioChannel.CHANNEL_SPEECH -> {
                when {
                    alertsChannel.requestsForeground() ->
                        moveChannelToForeground(AudioChannel.CHANNEL_ALERTS)
                    audioPlayerChannel.requestsForeground() ->
                        moveChannelToForeground(AudioChannel.CHANNEL_AUDIO)
                    else -> moveChannelToForeground(AudioChannel.CHANNEL_NONE)
                }
            }
            AudioChannel.CHANNEL_ALERTS -> {
                when {
                    audioPlayerChannel.requestsForeground() ->
                        moveChannelToForeground(AudioChannel.CHANNEL_AUDIO)
                    else -> moveChannelToForeground(AudioChannel.CHANNEL_NONE)
                }
            }
            AudioChannel.CHANNEL_AUDIO ->
                moveChannelToForeground(AudioChannel.CHANNEL_NONE)
            else -> error("How did this happen????")
        }
    }

    /**
     * Cancels work in all three channels, but the foreground, the dialog id, the volume and the
     * mute flag are left as they are.
     */
    fun onConnectionLost() {
        speechChannel.cancelAll()
        alertsChannel.cancelAll()
        audioPlayerChannel.cancelAll()
    }

    fun onDestroy() {
        speechChannel.onDestroy()
        alertsChannel.onDestroy()
        audioPlayerChannel.onDestroy()
    }

    /**
     * The public dialog hooks only delegate to the private start and end steps.
     */
    fun onInteractionEnd() {
        endAlexaDialog()
    }

    fun onInteractionStart() {
        startAlexaDialog()
    }

    /**
     * Mirrors the three channels plus NONE, so foreground bookkeeping compares enum values rather
     * than channel references.
     */
    private enum class AudioChannel {
        CHANNEL_NONE,
        CHANNEL_SPEECH,
        CHANNEL_ALERTS,
        CHANNEL_AUDIO,
    }
}
