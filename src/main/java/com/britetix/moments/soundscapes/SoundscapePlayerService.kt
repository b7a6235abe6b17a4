/*
 * Plays the selected soundscape as a looping foreground service, driven by the status held in the
 * shared controller's serviceStatusLiveData. A WaitingForPlayback status records the start time
 * and source, posts the foreground notification and requests audio focus. Sound only starts in
 * onAudioFocusGained while awaitingPlaybackStart is set, which then moves the status to Playing.
 * Headset disconnection, the Soundscape widget leaving the enabled set, a WaitingForStop status
 * and non-transient focus loss all go through stopPlayback, which logs the elapsed time and resets
 * the status to Inactive. A transient focus loss only pauses and re-arms awaitingPlaybackStart, so
 * the next focus gain calls play again.
 */
package com.britetix.moments.soundscapes

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import com.britetix.moments.alexalib.audio.recording.AudioFocusManager
import com.britetix.moments.alexalib.audio.recording.AudioFocusManagerImpl
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.events.SoundscapeWidgetUsedEvent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.NotificationValues
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState.Disconnected
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.moments.models.widgets.Widget.Soundscape
import com.britetix.moments.services.startForegroundForMediaPlayback
import com.britetix.moments.soundplayer.LoopableSoundPlayer
import com.britetix.moments.soundplayer.SoundPlayer
import com.britetix.moments.soundscapes.livedata.SoundscapePlayerController
import com.britetix.moments.soundscapes.livedata.SoundscapeServiceStatus
import com.britetix.moments.soundscapes.livedata.SoundscapeServiceStatus.Inactive
import com.britetix.moments.soundscapes.livedata.SoundscapeServiceStatus.WaitingForPlayback
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.widgets.EnabledWidgetsLiveData
import com.britetix.moments.widgets.PreferencesWidgetRepository
import javax.inject.Inject

class SoundscapePlayerService : Hilt_SoundscapePlayerService(), AudioFocusManager.Listener {

    @Inject
    lateinit var soundscapePlayerController: SoundscapePlayerController
    var mediaPlayer: SoundPlayer = LoopableSoundPlayer(true)
    private var audioManager = MomentsApp.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var focusManager: AudioFocusManager = AudioFocusManagerImpl(audioManager)
    private val deviceConnectionStateLiveData = DeviceConnectionStateLiveData(deviceProvider = HeadsetManager.deviceProvider)
    private val enabledWidgetsLiveData: EnabledWidgetsLiveData = EnabledWidgetsLiveData(PreferencesWidgetRepository.get(getPreferences()))
    private val notificationCreator = SoundscapePlayerNotificationDelegate(this)
    private val soundscapeRepository = PreferencesSoundscapeRepository(getPreferences())
    private var currentSoundscapeFile: SoundscapeFile? = null
    /**
     * Sentinel for startedPlayingAt; any other value is the wall-clock millis of the latest play
     * request that has not been logged yet.
     */
    private val notStarted = -1L
    private var startedPlayingAt = notStarted
    private var startedFrom: SoundscapeWidgetUsedEvent.StartedFrom = SoundscapeWidgetUsedEvent.StartedFrom.WIDGET
    /**
     * Gates onAudioFocusGained: it is set by play and by a transient focus loss, and cleared once
     * playback starts or stopPlayback runs, so focus gains at other times do nothing.
     */
    private var awaitingPlaybackStart = false

    /**
     * Only Disconnected stops playback; every other connection state is ignored.
     */
    private fun handleDeviceConnectionState(connectionState: DeviceConnectionState) {
        if (connectionState is Disconnected) {
            stopPlayback()
        }
    }

    /**
     * Only WaitingForPlayback and WaitingForStop act on the player; Playing and Inactive just
     * repost the notification with the matching button flag.
     */
    private fun handleServiceStatus(status: SoundscapeServiceStatus) =
        when (status) {
            is WaitingForPlayback -> play(status.from)
            SoundscapeServiceStatus.WaitingForStop -> {
                updateNotification(showButtonPlay = false)
                stopPlayback()
            }
            SoundscapeServiceStatus.Playing -> updateNotification(showButtonPlay = true)
            SoundscapeServiceStatus.Inactive -> updateNotification(showButtonPlay = false)
        }

    /**
     * A null set is treated the same as a set without Soundscape, so playback stops until the
     * widget is known to be enabled.
     */
    private fun handleEnabledWidgets(enabledWidgets: Set<Widget>?) {
        if (enabledWidgets == null || !enabledWidgets.contains(Soundscape)) {
            stopPlayback()
        }
    }

    /**
     * Example: startedPlayingAt 10_000 and now 75_500 gives 65 seconds, since integer division
     * drops the 0.5. Resetting to notStarted keeps a second call from logging the same session
     * twice; with no current file nothing is logged and the timestamp is kept.
     */
    private fun logSoundscapePlayed() {
        if (startedPlayingAt != notStarted) {
            currentSoundscapeFile?.also {
                val playingTimeSeconds = (System.currentTimeMillis() - startedPlayingAt) / 1000
                Analytics.logSoundscapeWidgetUsed(it.id, playingTimeSeconds, startedFrom)
                startedPlayingAt = notStarted
            }
        }
    }

    private fun play(from: SoundscapeWidgetUsedEvent.StartedFrom) {
        // Logs any session still running first, so a new play request reports the previous
        // soundscape's duration before its fields are overwritten.
        logSoundscapePlayed()
        startedPlayingAt = System.currentTimeMillis()
        startedFrom = from
        currentSoundscapeFile = soundscapeRepository.getSelectedSoundscapeFile()
        awaitingPlaybackStart = true
        startForegroundForMediaPlayback(
            NotificationValues.SOUNDSCAPE_ID,
            notificationCreator.createNotification(
                true,
                soundscapeRepository.getSelectedSoundscapeFile().nameResId
            )
        )
        // Playback itself waits for the focus callback; play never touches mediaPlayer.
        focusManager.requestAudioFocusForPlayback()
    }

    private fun stopPlayback() {
        // Makes repeated stops no-ops once the status is Inactive; a status that is still null
        // passes this check.
        if (soundscapePlayerController.serviceStatusLiveData.value == Inactive) {
            return
        }
        mediaPlayer.stop()
        focusManager.releaseAudioFocusForPlayback(false)
        logSoundscapePlayed()
        awaitingPlaybackStart = false
        soundscapePlayerController.serviceStatusLiveData.value = Inactive
        // Passing false leaves the notification posted after leaving the foreground state.
        stopForeground(false)
    }

    /**
     * Reposts under SOUNDSCAPE_ID, replacing the existing notification rather than adding one.
     */
    private fun updateNotification(showButtonPlay: Boolean) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(
            NotificationValues.SOUNDSCAPE_ID,
            notificationCreator.createNotification(
                showButtonPlay,
                soundscapeRepository.getSelectedSoundscapeFile().nameResId
            )
        )
    }

    override fun onAudioFocusGained(focusChange: Int) {
        // A focus gain with no file chosen by play stops the service state instead of waiting.
        if (currentSoundscapeFile != null) {
            if (awaitingPlaybackStart) {
                mediaPlayer.play(currentSoundscapeFile!!) {}
                awaitingPlaybackStart = false
                soundscapePlayerController.serviceStatusLiveData.value = SoundscapeServiceStatus.Playing
            }
        } else {
            stopPlayback()
        }
    }

    override fun onAudioFocusLost(focusChange: Int) {
        // Any loss other than the two transient kinds, such as AUDIOFOCUS_LOSS, ends the session;
        // the transient ones, including the ducking case, pause instead of lowering volume.
        when {
            focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ->
                stopPlayback()
            else -> {
                awaitingPlaybackStart = true
                mediaPlayer.pause()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The listener is registered before the observers, so a WaitingForPlayback status
        // delivered by an observer can already receive the focus callback.
        focusManager.addListener(this)
        deviceConnectionStateLiveData.observe(this) { handleDeviceConnectionState(it) }
        enabledWidgetsLiveData.observe(this) { handleEnabledWidgets(it) }
        soundscapePlayerController.serviceStatusLiveData.observe(this) { handleServiceStatus(it) }
        // Notification channels exist only from API 26, and the channel must exist before the
        // notification below is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) notificationCreator.createNotificationChannel()
        // play and onStartCommand use the same id SOUNDSCAPE_ID, so every call replaces the same
        // notification.
        startForegroundForMediaPlayback(
            NotificationValues.SOUNDSCAPE_ID,
            notificationCreator.createNotification(
                true,
                soundscapeRepository.getSelectedSoundscapeFile().nameResId
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the player directly without going through stopPlayback, so no duration is logged
        // and the status is left unchanged here.
        mediaPlayer.stop()
        focusManager.removeListener(this)
        updateNotification(false)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        startForegroundForMediaPlayback(
            NotificationValues.SOUNDSCAPE_ID,
            notificationCreator.createNotification(
                true,
                soundscapeRepository.getSelectedSoundscapeFile().nameResId
            )
        )
        // The system will not recreate the service after killing it unless another start request
        // arrives.
        return Service.START_NOT_STICKY
    }

    companion object {
        const val ACTION_PLAY = "ACTION_PLAY"
        const val ACTION_PAUSE = "ACTION_PAUSE"
    }
}
