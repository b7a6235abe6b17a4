/*
 * Runs step-counter sessions, each keyed by a device-and-moment ID, as a service that can move to
 * the foreground. Headset step updates go into the first STARTED session, and every change is
 * passed to that session's single subscriber. Sessions are cached in memory, loaded from
 * ActiveSessionRepository on first use, and written back in onDestroy. While in the foreground, a
 * one-second Handler timer rebuilds the notification. The notification's buttons broadcast back to
 * this service's own receiver to start, stop or reset the last ongoing session. Stopping a session
 * exports its latest recording to Google Fit when that is available, and a headset disconnect or a
 * moment selection change stops the session and the service.
 */
package com.britetix.moments.ui.moments.widgets.active

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Handler
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.events.NotificationUsedEvent
import com.britetix.moments.app.meta.NotificationValues
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.headset.stepcounter.StepInfo
import com.britetix.moments.services.AppBackgroundService
import com.britetix.moments.ui.moments.googlefit.GoogleFitStepCountExporter
import com.britetix.moments.ui.moments.widgets.soundscape.ForegroundService
import com.britetix.moments.ui.start.splash.SplashActivity
import java.util.concurrent.TimeUnit

class StepCounterService : ForegroundService() {

    companion object {
        private const val STORED_SESSION = "com.britetix.moments.ui.widgets.active.STORED_SESSION"
        private const val ACTION_START = "com.britetix.moments.ui.moments.widgets.active.ACTION_START"
        private const val ACTION_STOP = "com.britetix.moments.ui.moments.widgets.active.ACTION_STOP"
        private const val ACTION_RESET = "com.britetix.moments.ui.moments.widgets.active.ACTION_RESET"

        /**
         * Removes colons from the device ID and appends the moment ID to the prefix, so "AA:BB"
         * with "m1" gives the prefix followed by "AABBm1".
         */
        fun createSessionId(deviceId: String, momentId: String): String {
            return "$STORED_SESSION${deviceId.replace(":", "")}$momentId"
        }
    }

    /**
     * Bound to AppBackgroundService in onCreate and unbound in onDestroy; it calls
     * stopSessionAndService when the selected moment changes.
     */
    private val momentSelectionChangedListener = MomentSelectionChangedListener(::stopSessionAndService)
    private val serviceBinder = ServiceBinder()
    /**
     * Each action works on lastOngoingSessionId. When that is null, the tap does nothing and no
     * analytics event is logged.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                ACTION_START ->
                    lastOngoingSessionId?.let {
                        startSession(it)
                        Analytics.logNotificationUsed(
                            NotificationUsedEvent.Notification.ACTIVITY_WIDGET,
                            NotificationUsedEvent.Button.Activity.Start
                        )
                    }
                ACTION_STOP ->
                    lastOngoingSessionId?.let {
                        stopSession(it)
                        Analytics.logNotificationUsed(
                            NotificationUsedEvent.Notification.ACTIVITY_WIDGET,
                            NotificationUsedEvent.Button.Activity.Stop
                        )
                    }
                ACTION_RESET ->
                    lastOngoingSessionId?.let {
                        resetSession(it)
                        Analytics.logNotificationUsed(
                            NotificationUsedEvent.Notification.ACTIVITY_WIDGET,
                            NotificationUsedEvent.Button.Activity.Reset
                        )
                    }
            }
        }
    }
    /**
     * Lazy, so the exporter is only built when stopSession first checks whether it is available.
     */
    private val googleFitExporter: GoogleFitStepCountExporter by lazy {
        GoogleFitStepCountExporter(
            this
        )
    }
    /**
     * Set by startSession and never cleared in this class, so it keeps naming the most recently
     * started session after that session stops. This is what lets the notification's Start button
     * resume it.
     */
    private var lastOngoingSessionId: String? = null

    /**
     * Guards startTimer and stopTimer so the runnable is never queued twice and never removed when
     * it is not pending.
     */
    private var runningTimer = false
    /**
     * In-memory cache of sessions. mutableMapOf keeps insertion order, which decides which STARTED
     * session counts as ongoing.
     */
    private val sessions = mutableMapOf<String, StepCounterSession>()
    /**
     * Holds one subscriber per session ID; subscribing again replaces the earlier one.
     */
    private val subscribers = mutableMapOf<String, (StepCounterSession) -> Unit>()
    private val sessionRepo = ActiveSessionRepository()

    /**
     * A Handler created without arguments posts to the looper of the thread that constructs the
     * service.
     */
    private var handler = Handler()
    // Same instance for posting and removing, so stopTimer can cancel a pending tick
    private val timerRunnable = Runnable { onTimerTick() }

    override fun getServiceBinder(): ServiceBinder = serviceBinder

    override fun requiresForeground(): Boolean {
        // If there's an ongoing session, the service should remain foreground
        return getOngoingSession() != null
    }

    override fun getNotificationId(): Int = NotificationValues.STEP_COUNTER_ID

    /**
     * Builds the notification from the last ongoing session whatever its state. If there is no
     * such session in the cache, it shows the loading layout with no buttons.
     */
    override fun createServiceNotification(): Notification {
        val session =
            lastOngoingSessionId
                ?.let { sessions[it] }

        // Request code 0 with FLAG_CANCEL_CURRENT replaces the previous content intent each time
        // the notification is rebuilt.
        val notificationIntent = Intent(this, SplashActivity::class.java)
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_CANCEL_CURRENT,
            )
        val remoteViews =
            session?.let {
                // A session with no duration yet is shown as 0:00:00.
                val duration = it.duration ?: 0L
                val durationString = getString(R.string.notif_foregr_duration, getSessionDurationString(duration))
                val stepCountString = "${it.totalStepCount}"
                RemoteViews(packageName, R.layout.notification_step_counter).apply {
                    setTextViewText(R.id.notification_text, durationString)
                    setTextViewText(R.id.notification_step_count, stepCountString)
                }
            } ?: RemoteViews(packageName, R.layout.notification_step_counter_loading)
        // The notification can't be swiped away only while some session is STARTED.
        // setOnlyAlertOnce stops the one-second reposts from alerting again.
        val bldr = NotificationCompat.Builder(this, NotificationValues.DEFAULT_CHANNEL)
            .setContentTitle(getString(R.string.widget_active_header))
            .setSmallIcon(R.drawable.android_app_notification_fw)
            .setCustomContentView(remoteViews)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setContentIntent(pendingIntent)
            .setOngoing(getOngoingSession() != null)
            .setOnlyAlertOnce(true)
        // Buttons follow the state: UNINITIALIZED gets Start; STARTED gets Stop and Reset; STOPPED
        // gets Start and Reset; no session gets none.
        when (session?.state) {
            StepCounterSession.State.UNINITIALIZED ->
                bldr.addAction(
                    R.drawable.play,
                    getString(R.string.notif_foregr_action_start),
                    getStartPendingIntent(),
                )
            StepCounterSession.State.STARTED -> {
                bldr.addAction(
                    R.drawable.pause,
                    getString(R.string.notif_foregr_action_stop),
                    getStopPendingIntent(),
                )
                bldr.addAction(
                    R.drawable.reset_eq,
                    getString(R.string.notif_foregr_action_reset),
                    getResetPendingIntent(),
                )
            }
            StepCounterSession.State.STOPPED -> {
                bldr.addAction(
                    R.drawable.play,
                    getString(R.string.notif_foregr_action_start),
                    getStartPendingIntent(),
                )
                bldr.addAction(
                    R.drawable.reset_eq,
                    getString(R.string.notif_foregr_action_reset),
                    getResetPendingIntent(),
                )
            }
            else -> Unit
        }
        return bldr.build()
    }

    override fun moveToForeground() {
        super.moveToForeground()
        // The timer runs only while in the foreground, so the notification refreshes every second
        // only then.
        startTimer()
    }

    override fun moveToBackground(removeNotification: Boolean) {
        // Stops the timer before the superclass changes the notification, so no queued tick can
        // repost it afterwards.
        stopTimer()
        super.moveToBackground(removeNotification)
    }

    override fun onCreate() {
        super.onCreate()
        bindService(
            AppBackgroundService.getIntent(this),
            momentSelectionChangedListener,
            BIND_AUTO_CREATE,
        )
        // Not exported, so the ACTION_* broadcasts come from this app's own PendingIntents.
        ContextCompat.registerReceiver(
            this,
            broadcastReceiver,
            IntentFilter().apply {
                addAction(ACTION_START)
                addAction(ACTION_STOP)
                addAction(ACTION_RESET)
            },
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        HeadsetManager.addHeadsetConnectionListener(onDisconnected = this::onHeadsetDisconnected)
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindService(momentSelectionChangedListener)
        // store all sessions locally
        lastOngoingSessionId?.let { sessionId ->
            if (getOngoingSession() != null) {
                stopSession(sessionId)
            }
        }
        // Writes every cached session to the repository, including ones that were only loaded or
        // subscribed to.
        sessions.forEach { (sessionId, session) ->
            sessionRepo.storeSession(sessionId, session)
        }

        stopTimer()
        unregisterReceiver(broadcastReceiver)
        HeadsetManager.removeHeadsetConnectionListener(onDisconnected = this::onHeadsetDisconnected)
    }

    private fun onHeadsetDisconnected() {
        stopSessionAndService()
    }

    /**
     * Does nothing when no session has been started, so in that case the service keeps running.
     */
    private fun stopSessionAndService() {
        lastOngoingSessionId?.let {
            stopSession(it)
            stopSelf()
        }
    }

    /**
     * Adds the headset listener only when no session is STARTED, so one listener serves all
     * sessions. The session is then taken from the cache, loaded from the repository, or created
     * new. Starting an already STARTED session returns early, before any subscriber call or
     * foreground change.
     */
    fun startSession(sessionId: String) {
        // Only create a new listener if there is no current ongoing session
        if (getOngoingSession() == null) {
            HeadsetManager.getStepCounter().addListener(this::onStepCounterUpdate)
        }
        var currentSession = sessions[sessionId]
        if (currentSession == null) {
            currentSession = sessionRepo.retrieveSession(sessionId)
            currentSession?.let {
                sessions[sessionId] = it
            }
        }
        when (currentSession) {
            null -> {
                currentSession = StepCounterSession()
                sessions[sessionId] = currentSession
            }
            else -> {
                if (currentSession.state == StepCounterSession.State.STARTED) return
            }
        }
        sessions[sessionId]?.start()
        lastOngoingSessionId = sessionId
        // currentSession is the same object stored in sessions, so the subscriber sees the session
        // that was just started.
        subscribers[sessionId]?.invoke(currentSession)

        // If the service is not bound and not foreground, move it to foreground
        if (!hasBoundClients() && !isInForeground()) {
            moveToForeground()
        }
    }

    /**
     * Returns null without side effects if the session is unknown or not STARTED. Otherwise it
     * stops the session and the timer, notifies the subscriber, exports the last history entry
     * when Google Fit is available, and returns the stopped session.
     */
    fun stopSession(sessionId: String): StepCounterSession? {
        var currentSession = sessions[sessionId]
        if (currentSession == null) {
            currentSession = sessionRepo.retrieveSession(sessionId)
            currentSession?.let {
                sessions[sessionId] = it
            }
        }
        when (currentSession) {
            null -> return null
            else -> {
                if (currentSession.state != StepCounterSession.State.STARTED) return null
            }
        }
        currentSession.stop()
        stopTimer()
        subscribers[sessionId]?.invoke(currentSession)
        if (googleFitExporter.isAvailable()) {
            val recording = currentSession.sessionHistory.lastOrNull()
            recording?.let {
                googleFitExporter.exportStepCounterRecording(it)
            }
        }

        // Remove the headset listener only if there is no ongoing session left
        if (getOngoingSession() == null) {
            // Done only after stop() has changed the state, so getOngoingSession no longer finds
            // this session.
            HeadsetManager.getStepCounter().removeListener(this::onStepCounterUpdate)
        }

        // If the service is foreground, post notification and move to background
        if (isInForeground()) {
            // Posts the STOPPED notification with Start and Reset before leaving the foreground.
            // Passing false keeps it visible so the session can be resumed.
            postNotification(NotificationValues.STEP_COUNTER_ID, createServiceNotification())
            moveToBackground(false)
        }
        return currentSession
    }

    /**
     * Does nothing for unknown or UNINITIALIZED sessions. A STARTED session is stopped first, but
     * unlike stopSession this path does not export to Google Fit.
     */
    fun resetSession(sessionId: String) {
        var currentSession = sessions[sessionId]
        if (currentSession == null) {
            currentSession = sessionRepo.retrieveSession(sessionId)
            currentSession?.let {
                sessions[sessionId] = it
            }
        }
        when (currentSession) {
            null -> return
            else -> {
                // Ignore if no session has been initialized or running
                if (currentSession.state
                    == StepCounterSession.State.UNINITIALIZED
                ) {
                    return
                }

                // Stop and Remove the headset listener only if there is no ongoing session left
                if (currentSession.state
                    == StepCounterSession.State.STARTED
                ) {
                    currentSession.stop()
                    if (getOngoingSession() == null) {
                        HeadsetManager.getStepCounter().removeListener(this::onStepCounterUpdate)
                    }
                }
            }
        }
        currentSession.reset()

        subscribers[sessionId]?.invoke(currentSession)
        // If the service is foreground, move to background
        if (isInForeground()) {
            moveToBackground(false)
        }
        // If the service is bound, don't post any notifications
        if (!hasBoundClients()) {
            stopTimer()
            // Re-posts the notification after the reset so the shown duration and steps match the
            // reset session.
            postNotification(
                NotificationValues.STEP_COUNTER_ID,
                createServiceNotification(),
            )
        }
    }
    /**
     * Reads only the cache, so a session that is stored but not yet loaded reports UNINITIALIZED.
     */
    fun getSessionState(sessionId: String): StepCounterSession.State =
        sessions[sessionId]?.state ?: StepCounterSession.State.UNINITIALIZED

    /**
     * Loads the session from the repository if needed and calls the new subscriber at once when
     * the session exists. For an unknown session the subscriber is first called on its first
     * start.
     */
    fun subscribeToSession(sessionId: String, subscriber: (StepCounterSession) -> Unit) {
        var session = sessions[sessionId]
        if (session == null) {
            session = sessionRepo.retrieveSession(sessionId)
            session?.let {
                sessions[sessionId] = it
            }
        }
        subscribers[sessionId] = subscriber
        session?.let { subscriber(it) }
    }

    fun unsubscribeFromChanges(sessionId: String) {
        subscribers.remove(sessionId)
    }

    /**
     * Both lookups take the first STARTED session in insertion order, so the update and the
     * subscriber call refer to the same session.
     */
    private fun onStepCounterUpdate(stepInfo: StepInfo) {
        val ongoingSession = getOngoingSession()
        ongoingSession?.updateWith(stepInfo)
        ongoingSession?.let { session ->
            getOngoingSessionSubscriber()?.invoke(session)
        }
    }

    private fun startTimer() {
        if (runningTimer) return
        runningTimer = true
        // The first tick comes one second after start. onTimerTick then requeues itself every
        // second until stopTimer runs.
        handler.postDelayed(timerRunnable, 1000)
    }

    private fun stopTimer() {
        if (!runningTimer) return
        runningTimer = false
        handler.removeCallbacks(timerRunnable)
    }

    private fun onTimerTick() {
        // Ends the loop if a tick runs after runningTimer was cleared.
        if (!runningTimer) return
        postNotification(NotificationValues.STEP_COUNTER_ID, createServiceNotification())
        handler.postDelayed(timerRunnable, 1000)
    }

    private fun getOngoingSession(): StepCounterSession? {
        return sessions.values.firstOrNull { it.state == StepCounterSession.State.STARTED }
    }

    private fun getOngoingSessionSubscriber(): ((StepCounterSession) -> Unit)? {
        for ((sessionId, session) in sessions) {
            if (session.state == StepCounterSession.State.STARTED) {
                return subscribers[sessionId]
            }
        }
        return null
    }

    /**
     * Each button uses its own request code and action, so the three PendingIntents stay separate.
     * FLAG_UPDATE_CURRENT reuses the existing one on every rebuild.
     */
    private fun getStartPendingIntent(): PendingIntent {
        return PendingIntent.getBroadcast(
            this,
            2,
            Intent(ACTION_START),
            PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    private fun getStopPendingIntent(): PendingIntent {
        return PendingIntent.getBroadcast(
            this,
            3,
            Intent(ACTION_STOP),
            PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    private fun getResetPendingIntent(): PendingIntent {
        return PendingIntent.getBroadcast(
            this,
            4,
            Intent(ACTION_RESET),
            PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    /**
     * Takes off whole hours, then whole minutes, then converts the rest to seconds. For example,
     * 3,725,000 ms gives 1 h, then 2 min from 125,000, then 5 s from 5,000, so "1:02:05". Hours
     * are not padded or capped, so 36,000,000 ms gives "10:00:00".
     */
    private fun getSessionDurationString(durationMillis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(durationMillis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis - TimeUnit.HOURS.toMillis(hours))
        val seconds = TimeUnit.MILLISECONDS.toSeconds(
            durationMillis - TimeUnit.HOURS.toMillis(
                hours,
            ) - TimeUnit.MINUTES.toMillis(minutes),
        )
        return String.format("%01d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Returned by getServiceBinder so bound clients can call startSession, stopSession and
     * subscribeToSession directly on this instance.
     */
    inner class ServiceBinder : Binder() {
        fun getService(): StepCounterService = this@StepCounterService
    }
}
