/*
 * Plays a looping soundscape for whichever moment is current and mirrors its state in a
 * notification whose buttons broadcast play and pause actions back to this service. Playback
 * happens in two steps: play() records the file, sets awaitingPlaybackStart and asks for audio
 * focus, and the player only starts in onAudioFocusGained. Binding to AppBackgroundService
 * supplies a MomentsEngine. Content updates from it can stop playback or switch the file, and a
 * selection change stops the service. Each listening session is logged once, measured from
 * startedPlayingAt, which is reset to the notStarted sentinel after logging.
 */
package com.britetix.moments.ui.moments.widgets.soundscape

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.Binder
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.britetix.moments.R
import com.britetix.moments.alexalib.audio.recording.AudioFocusManager
import com.britetix.moments.alexalib.audio.recording.AudioFocusManagerImpl
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.events.NotificationUsedEvent
import com.britetix.moments.analytics.events.SoundscapeWidgetUsedEvent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.NotificationValues
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.services.AppBackgroundService
import com.britetix.moments.services.AppBackgroundServiceBinder
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.utils.safeLet
import com.britetix.moments.ui.start.splash.SplashActivity
import com.britetix.moments.util.soundplayer.LoopableSoundPlayer
import com.britetix.moments.util.soundplayer.SoundPlayer

class SoundscapePlayerService : ForegroundService(), AudioFocusManager.Listener {

    override val serviceBinder: ServiceBinder = ServiceBinder()
    private var momentsEngine: MomentsEngine? = null

    private var moment: Moment? = null
    private var currentSoundscapeFile: SoundscapeFile? = null

    /**
     * Both callbacks default to no-ops, so state changes before anyone subscribes are harmless.
     * Only one subscriber is held at a time.
     */
    private var onSoundscapeChange: ((SoundscapeFile) -> Unit) = {}
    private var onPlaybackStatusChange: ((Boolean) -> Unit) = {}
    /**
     * Set by play() and by a transient focus loss. onAudioFocusGained starts the player only while
     * this is true, so regaining focus after a permanent loss does not resume playback.
     */
    private var awaitingPlaybackStart = false

    /**
     * Foreground status is required only while sound is actually playing.
     */
    override fun requiresForeground(): Boolean = mediaPlayer.isPlaying

    inner class ServiceBinder : Binder() {
        val service = this@SoundscapePlayerService
    }

    private val mediaPlayer: SoundPlayer = LoopableSoundPlayer()
    private val audioManager: AudioManager =
        MomentsApp.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val focusManager: AudioFocusManager = AudioFocusManagerImpl(audioManager)
    /**
     * A sentinel for startedPlayingAt meaning there is no session to log. play() replaces it with
     * the current time in milliseconds.
     */
    private val notStarted = -1L
    private var startedPlayingAt: Long = notStarted
    private var startedFrom: SoundscapeWidgetUsedEvent.StartedFrom = SoundscapeWidgetUsedEvent.StartedFrom.WIDGET

    companion object {
        private const val ACTION_PLAY = "ACTION_PLAY"
        private const val ACTION_PAUSE = "ACTION_PAUSE"
    }

    override fun getNotificationId(): Int {
        return NotificationValues.SOUNDSCAPE_ID
    }

    override fun createServiceNotification(): Notification {
        return createNotification(null)
    }

    private fun createNotification(forcePlayingNotification: Boolean?): Notification {

        val notificationContentIntent = Intent(this, SplashActivity::class.java)
        val notificationPendingContentIntent =
            PendingIntent.getActivity(this, 0, notificationContentIntent, 0)

        // Passing true selects the playing layout even before mediaPlayer reports that it is
        // playing, which is how onAudioFocusGained uses it. Passing null or false falls back to
        // the player's real state.
        val notificationLayout = if (forcePlayingNotification == true || mediaPlayer.isPlaying) {
            RemoteViews(packageName, R.layout.notification_soundscape_playing).apply {
                setTextViewText(R.id.notification_text, getString(currentSoundscapeFile?.nameResId ?: 0))
                // The pause and play broadcasts use different request codes, 1 and 2, so each
                // keeps its own PendingIntent.
                setOnClickPendingIntent(
                    R.id.notification_soundscape_pause,
                    PendingIntent.getBroadcast(
                        this@SoundscapePlayerService,
                        1,
                        Intent(ACTION_PAUSE),
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            }
        } else {
            RemoteViews(packageName, R.layout.notification_soundscape_paused).apply {
                setTextViewText(R.id.notification_text, getString(currentSoundscapeFile?.nameResId ?: 0))
                setOnClickPendingIntent(
                    R.id.notification_soundscape_play,
                    PendingIntent.getBroadcast(
                        this@SoundscapePlayerService,
                        2,
                        Intent(ACTION_PLAY),
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            }
        }

        // setOngoing follows isPlaying, so only the paused notification can be swiped away.
        return NotificationCompat.Builder(
            this,
            NotificationValues.DEFAULT_CHANNEL
        )
            .setContentTitle(getString(R.string.soundscapes_screen_title))
            .setSmallIcon(R.drawable.android_app_notification_fw)
            .setCustomContentView(notificationLayout)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setContentIntent(notificationPendingContentIntent)
            .setOngoing(mediaPlayer.isPlaying)
            .setOnlyAlertOnce(true)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        focusManager.addListener(this)
        // The engine arrives asynchronously through momentServiceConnection, so moment tracking
        // starts only after the bind completes.
        bindService(AppBackgroundService.getIntent(this), momentServiceConnection, Context.BIND_AUTO_CREATE)
        // Only the disconnect callback is registered, and a headset disconnect stops the whole
        // service.
        HeadsetManager.addHeadsetConnectionListener(null, null, ::onHeadsetDisconnected)
        // The receiver matches on action strings, which are the same intents the notification
        // buttons send.
        registerReceiver(
            broadcastReceiver,
            IntentFilter().apply {
                addAction(ACTION_PLAY)
                addAction(ACTION_PAUSE)
            }
        )
    }

    /**
     * Undoes each registration made in onCreate. The engine subscriptions are dropped before
     * unbinding while the reference is still held.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.stop()
        focusManager.removeListener(this)
        momentsEngine?.unsubscribeFromCurrentMomentUpdates(::onCurrentMomentContentsChanged)
        momentsEngine?.unsubscribeFromMomentSelectionChanged(::onMomentSelectionChanged)
        unbindService(momentServiceConnection)
        HeadsetManager.removeHeadsetConnectionListener(null, null, ::onHeadsetDisconnected)
        unregisterReceiver(broadcastReceiver)
    }

    override fun onAudioFocusGained(audioFocus: Int) {
        currentSoundscapeFile?.let {
            // Focus gained with no pending start, for example after a permanent loss or a pause,
            // leaves the player as it is.
            if (awaitingPlaybackStart) {
                mediaPlayer.play(it) {}
                awaitingPlaybackStart = false
                onPlaybackStatusChange.invoke(true)
                // With no bound clients, the service moves itself to the foreground so playback
                // can continue.
                if (!hasBoundClients() && !isInForeground()) {
                    moveToForeground()
                }
                if (isInForeground()) {
                    postNotification(getNotificationId(), createNotification(true))
                }
            }
        }
    }

    override fun onAudioFocusLost(audioFocus: Int) {
        // Only transient losses keep the pending flag. After a transient loss the next focus gain
        // resumes playback automatically, while after a permanent loss playback stays paused until
        // play() is called again.
        if (audioFocus == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || audioFocus == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            awaitingPlaybackStart = true
        }
        mediaPlayer.pause()
        onPlaybackStatusChange.invoke(false)
        // Every focus loss ends the current session for logging, even a transient one. A resumed
        // transient session is therefore not logged again, because startedPlayingAt stays at
        // notStarted until play() runs.
        logSounsdcapePlayed()

        // Reposts the notification with the paused layout before leaving the foreground.
        if (isInForeground()) {
            postNotification(getNotificationId(), createServiceNotification())
            moveToBackground(false)
        }
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                ACTION_PAUSE -> {
                    pause()
                    Analytics.logNotificationUsed(
                        NotificationUsedEvent.Notification.SOUNDSCAPE,
                        NotificationUsedEvent.Button.Soundscape.Pause
                    )
                }
                ACTION_PLAY -> {
                    // A play tap is ignored when no soundscape has been chosen yet.
                    currentSoundscapeFile?.let {
                        play(it, SoundscapeWidgetUsedEvent.StartedFrom.NOTIFICATION)
                        Analytics.logNotificationUsed(
                            NotificationUsedEvent.Notification.SOUNDSCAPE,
                            NotificationUsedEvent.Button.Soundscape.Play
                        )
                    }
                }
            }
        }
    }

    fun play(soundscapeFile: SoundscapeFile, startedFrom: SoundscapeWidgetUsedEvent.StartedFrom) {
        // Logging first closes the previous session. Switching from file A to file B therefore
        // produces one event for A before B's timer starts.
        this.logSounsdcapePlayed() // log previous soundscape, if playing
        startedPlayingAt = System.currentTimeMillis()
        this.startedFrom = startedFrom
        currentSoundscapeFile = soundscapeFile
        // Does not start the player here. Playback begins only once focus is reported through
        // onAudioFocusGained.
        awaitingPlaybackStart = true
        focusManager.requestAudioFocusForPlayback()
    }

    /**
     * Pausing releases focus, unlike a transient focus loss. It also ends the logged session.
     */
    fun pause() {
        mediaPlayer.pause()
        onPlaybackStatusChange.invoke(false)
        focusManager.releaseAudioFocusForPlayback(false)
        logSounsdcapePlayed()
    }

    val playbackState: Boolean
        get() = mediaPlayer.isPlaying

    fun subscribeToChanges(
        onPlaybackStatusChange: (Boolean) -> Unit,
        onSoundScapeChange: (SoundscapeFile) -> Unit
    ) {
        // Each call replaces the earlier callbacks. The current playing state and file are then
        // pushed at once so a new subscriber starts in sync.
        this.onPlaybackStatusChange = onPlaybackStatusChange
        this.onSoundscapeChange = onSoundScapeChange
        onPlaybackStatusChange.invoke(mediaPlayer.isPlaying)
        currentSoundscapeFile?.let { onSoundScapeChange(it) }
    }

    private val momentServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            momentsEngine = null
            onMomentsEngineDisconnected()
        }

        override fun onServiceConnected(name: ComponentName?, serviceBinder: IBinder?) {
            // A binder of another type leaves momentsEngine null, and the subscriptions then do
            // nothing.
            val appServiceBinder = serviceBinder as? AppBackgroundServiceBinder
            momentsEngine = appServiceBinder?.momentsManager
            onMomentsEngineConnected()
        }
    }

    private fun onMomentsEngineConnected() {
        momentsEngine?.subscribeToCurrentMomentUpdates(::onCurrentMomentContentsChanged)
        momentsEngine?.subscribeToMomentSelectionChanged(::onMomentSelectionChanged, false)
    }

    private fun onMomentsEngineDisconnected() {
        momentsEngine?.unsubscribeFromCurrentMomentUpdates(::onCurrentMomentContentsChanged)
        momentsEngine?.unsubscribeFromMomentSelectionChanged(::onMomentSelectionChanged)
    }

    /**
     * Runs on every content update of the current moment. The moment is stored first so that
     * logging attributes the session to it.
     */
    private fun onCurrentMomentContentsChanged(moment: Moment?) {
        this.moment = moment
        if (shouldStopPlaying(moment)) {
            mediaPlayer.stop()
            onPlaybackStatusChange.invoke(false)
            focusManager.releaseAudioFocusForPlayback(false)
            logSounsdcapePlayed()
            // If the moment names an id that Soundscapes resolves, it becomes the current file.
            // Otherwise the previous file is kept.
            moment?.soundscapePlayerWidget?.soundscape?.let(Soundscapes::getById)?.let {
                this.currentSoundscapeFile = it
                onSoundscapeChange.invoke(it)
            }
            if (isInForeground()) {
                postNotification(getNotificationId(), createServiceNotification())
                moveToBackground(false)
            }
        }
    }

    /**
     * A different moment being selected both adopts its soundscape and stops the service.
     */
    private fun onMomentSelectionChanged(selectedMoment: Moment) {
        moment = selectedMoment
        selectedMoment.soundscapePlayerWidget?.soundscape?.let(Soundscapes::getById)?.let {
            currentSoundscapeFile = it
            onSoundscapeChange.invoke(it)
        }
        stopService()
    }

    private fun onHeadsetDisconnected() {
        stopService()
    }

    /**
     * Logs after stopping so the session's duration ends at the moment of stopping.
     */
    private fun stopService() {
        mediaPlayer.stop()
        logSounsdcapePlayed()
        stopSelf()
    }

    /**
     * For example, with file "A" current and a moment whose widget names "B", this returns true
     * whether or not sound is playing. Disabling the widget only counts while playback is active.
     */
    private fun shouldStopPlaying(newMoment: Moment?): Boolean {
        return didWidgetGetDisabled(newMoment) || hasSoundScapeFileChanged(newMoment)
    }

    private fun hasSoundScapeFileChanged(newMoment: Moment?): Boolean {
        // A null on one side counts as a change. When both sides are null the values are equal, so
        // nothing stops.
        return newMoment?.soundscapePlayerWidget?.soundscape != currentSoundscapeFile?.id
    }

    private fun didWidgetGetDisabled(newMoment: Moment?): Boolean {
        return playbackState && newMoment?.soundscapePlayerWidget?.enabled != true
    }

    private fun logSounsdcapePlayed() {
        // if not started, we don't want to log an event; resetting startedPlayingAt after logging keeps a session from being logged twice
        if (startedPlayingAt == notStarted) {
            return
        }
        // Logs only when both a moment and a file are known. Otherwise startedPlayingAt stays set,
        // and a later call measures from the original start. Duration is whole seconds by integer
        // division, so 90,500 ms logs 90.
        safeLet(moment, currentSoundscapeFile) { moment, soundscape ->
            val duration = (System.currentTimeMillis() - startedPlayingAt) / 1000
            Analytics.logSoundscapeWidgetUsed(moment.id, soundscape.id, duration, startedFrom)
            startedPlayingAt = notStarted
        }
    }
}
