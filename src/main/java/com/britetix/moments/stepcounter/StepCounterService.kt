/*
 * Runs step-counter sessions keyed per headset, in a service that clients bind to through
 * ServiceBinder and that notification buttons drive through broadcasts. Sessions are loaded lazily
 * from StepCounterSessionRepository into an in-memory map, changed by start, stop and reset, and
 * pushed to one subscriber callback per session id. In onDestroy every cached session is written
 * back to the repository. While a session is STARTED, the service listens for headset step data
 * and feeds it into that session; in the foreground it reposts the notification every second from
 * a main-looper Handler. lastOngoingSessionId is set on headset connect or on start, and it picks
 * the session the notification shows and the one its buttons act on.
 */
package com.britetix.moments.stepcounter

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.events.NotificationUsedEvent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.NotificationValues
import com.britetix.moments.googlefit.GoogleFitStepCountExporter
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.headset.stepcounter.StepCounterData
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.util.log
import com.britetix.moments.ui.splash.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Hilt injects headsetRepo during super.onCreate(), so it is ready before the connection observer
 * registered in onCreate reads it.
 */
@AndroidEntryPoint
class StepCounterService : Hilt_StepCounterService() {

    private val serviceBinder = ServiceBinder()
    /**
     * Null until a headset connects or startSession runs; while null the notification shows the
     * loading layout and the notification buttons do nothing.
     */
    private var lastOngoingSessionId: String? = null

    /**
     * Built on first use, which is the first stopSession that ends a started session.
     */
    private val googleFitExporter: GoogleFitStepCountExporter by lazy {
        GoogleFitStepCountExporter(this)
    }

    /**
     * The postNotification calls below pass STEP_COUNTER_ID too, so they match this id.
     */
    override fun getNotificationId(): Int = NotificationValues.STEP_COUNTER_ID

    inner class ServiceBinder : Binder() {
        val service: StepCounterService
            get() = this@StepCounterService
    }

    /**
     * Cache of sessions by id, filled from the repository the first time an id is touched;
     * mutableMapOf keeps insertion order, which the ongoing-session lookups rely on.
     */
    private val sessions: MutableMap<String, StepCounterSession> = mutableMapOf()
    /**
     * Holds one callback per session id; subscribing again with the same id replaces the earlier
     * callback.
     */
    private val subscribers: MutableMap<String, (StepCounterSession) -> Unit> = mutableMapOf()

    @Inject
    lateinit var headsetRepo: HeadsetRepo

    /**
     * Keeps startTimer from scheduling a second tick chain and tells pending ticks to stop.
     */
    private var runningTimer = false
    private val sessionRepo = StepCounterSessionRepository()
    /**
     * Uses the main looper, so ticks run on the same thread as the receiver and the LiveData
     * observer.
     */
    private var handler = Handler(Looper.getMainLooper())

    companion object {
        // These action strings match the filter registered in onCreate and the PendingIntents
        // below.
        private const val ACTION_START = "com.britetix.moments.ui.home.momentspage.widgets.active.ACTION_START"
        private const val ACTION_STOP = "com.britetix.moments.ui.home.momentspage.widgets.active.ACTION_STOP"
        private const val ACTION_RESET = "com.britetix.moments.ui.home.momentspage.widgets.active.ACTION_RESET"
        private const val STORED_SESSION = "com.britetix.moments.ui.widgets.active.STORED_SESSION"

        // Session ids are the stored-session prefix followed by the device id without colons.
        fun createSessionId(deviceId: String) =
            "$STORED_SESSION${deviceId.replace(":", "")}"
    }

    /**
     * If several sessions are STARTED, the one inserted first into the map is returned.
     */
    fun getOngoingSession(): StepCounterSession? =
        sessions.values.firstOrNull { it.state == StepCounterSession.State.STARTED }

    /**
     * Walks the same map in the same order as getOngoingSession, so it returns the callback for
     * that same session.
     */
    private fun getOngoingSessionSubscriber(): ((StepCounterSession) -> Unit)? =
        sessions.entries.firstOrNull { it.value.state == StepCounterSession.State.STARTED }?.let {
            subscribers[it.key]
        }

    /**
     * Returns PendingIntent flags, not an intent; Android 12 and later require a mutability flag.
     */
    private fun getPendingIntent(): Int =
        if (MomentsApp.isAndroid12OrAbove) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT

    /**
     * The request codes 2, 3 and 4 and the distinct actions keep the three button intents from
     * overwriting one another.
     */
    private fun getStartPendingIntent(): PendingIntent =
        PendingIntent.getBroadcast(
            this,
            2,
            Intent(ACTION_START),
            getPendingIntent()
        )

    private fun getStopPendingIntent(): PendingIntent =
        PendingIntent.getBroadcast(
            this,
            3,
            Intent(ACTION_STOP),
            getPendingIntent()
        )

    private fun getResetPendingIntent(): PendingIntent =
        PendingIntent.getBroadcast(
            this,
            4,
            Intent(ACTION_RESET),
            getPendingIntent()
        )

    /**
     * Splits the duration into whole hours, minutes and seconds. For example, 3,725,000 ms gives 1
     * hour, the remaining 125,000 ms give 2 minutes, and the last 5,000 ms give 5 seconds, so the
     * result is "1:02:05"; hours are not zero-padded.
     */
    private fun getSessionDurationString(durationMillis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(durationMillis)
        val minutes =
            TimeUnit.MILLISECONDS.toMinutes(durationMillis - TimeUnit.HOURS.toMillis(hours))
        val seconds = TimeUnit.MILLISECONDS.toSeconds(
            durationMillis -
                TimeUnit.HOURS.toMillis(hours) -
                TimeUnit.MINUTES.toMillis(minutes)
        )
        return String.format("%01d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Reads the session again on every call, so the once-a-second repost shows the current
     * duration and step count.
     */
    override fun createServiceNotification(): Notification {
        val session = sessions[lastOngoingSessionId]
        val intent = Intent(
            this,
            SplashActivity::class.java
        )
        // FLAG_CANCEL_CURRENT replaces any earlier intent with the same request code on older
        // versions.
        val pendingIntent = if (MomentsApp.isAndroid12OrAbove) {
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        }
        val remoteView =
            if (session != null) {
                val notificationText =
                    getString(
                        R.string.notif_foregr_duration,
                        getSessionDurationString(session.duration)
                    )
                val stepCount = session.totalStepCount.toString()

                RemoteViews(packageName, R.layout.notification_step_counter).apply {
                    setTextViewText(R.id.notification_text, notificationText)
                    setTextViewText(R.id.notification_step_count, stepCount)
                }
            } else {
                // Used when no session is cached for lastOngoingSessionId yet.
                RemoteViews(packageName, R.layout.notification_step_counter_loading)
            }

        // The notification is ongoing only while some session is STARTED; alerting once keeps the
        // per-second reposts silent.
        val builder = NotificationCompat.Builder(this, "Default Channel")
            .setContentTitle(getString(R.string.widget_active_header))
            .setSmallIcon(R.drawable.android_app_notification_fw)
            .setCustomContentView(remoteView)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setContentIntent(pendingIntent)
            .setOngoing(getOngoingSession() != null)
            .setOnlyAlertOnce(true)

        // UNINITIALIZED offers Start; STARTED offers Stop and Reset; STOPPED offers Start and
        // Reset; with no session there are no buttons.
        when (session?.state) {
            StepCounterSession.State.UNINITIALIZED -> {
                builder.addAction(
                    R.drawable.play,
                    getString(R.string.notif_foregr_action_start),
                    getStartPendingIntent()
                )
            }
            StepCounterSession.State.STARTED -> {
                builder.addAction(
                    R.drawable.pause,
                    getString(R.string.notif_foregr_action_stop),
                    getStopPendingIntent()
                )
                builder.addAction(
                    R.drawable.reset_eq,
                    getString(R.string.notif_foregr_action_reset),
                    getResetPendingIntent()
                )
            }

            StepCounterSession.State.STOPPED -> {
                builder.addAction(
                    R.drawable.play,
                    getString(R.string.notif_foregr_action_start),
                    getStartPendingIntent()
                )
                builder.addAction(
                    R.drawable.reset_eq,
                    getString(R.string.notif_foregr_action_reset),
                    getResetPendingIntent()
                )
            }

            else -> {}
        }
        return builder.build()
    }

    /**
     * Each tick reposts the notification and then schedules the next one. Ticks end through the
     * runningTimer check because removeCallbacks in stopTimer only matches timerRunnable, not the
     * lambdas posted here.
     */
    private fun onTimerTick() {
        if (!runningTimer) return
        postNotification(
            NotificationValues.STEP_COUNTER_ID,
            createServiceNotification()
        )
        handler.postDelayed({
            onTimerTick()
        }, 1000L)
    }

    /**
     * The first tick fires one second after the timer starts.
     */
    private fun startTimer() {
        if (runningTimer) return

        runningTimer = true
        handler.postDelayed(timerRunnable, 1000L)
    }

    private val timerRunnable = {
        onTimerTick()
    }

    private fun stopTimer() {
        if (!runningTimer) return

        runningTimer = false
        handler.removeCallbacks(timerRunnable)
    }

    /**
     * Each button acts on lastOngoingSessionId; when that is null, nothing happens and no
     * analytics event is logged.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                ACTION_START -> {
                    lastOngoingSessionId?.let {
                        startSession(it)
                        Analytics.logNotificationUsed(
                            NotificationUsedEvent.Notification.ACTIVITY_WIDGET,
                            NotificationUsedEvent.Button.Activity.Start
                        )
                    }
                }
                ACTION_STOP -> {
                    lastOngoingSessionId?.let {
                        stopSession(it)
                        Analytics.logNotificationUsed(
                            NotificationUsedEvent.Notification.ACTIVITY_WIDGET,
                            NotificationUsedEvent.Button.Activity.Stop
                        )
                    }
                }
                ACTION_RESET -> {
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
    }

    /**
     * Loads the session from the repository if it is not cached and calls the subscriber with it
     * right away. When no session exists, the subscriber is stored but not called until
     * startSession creates the session.
     */
    fun subscribeToSession(sessionId: String, subscriber: (StepCounterSession) -> Unit) {
        var session: StepCounterSession? = sessions[sessionId]

        if (session == null) {
            session = sessionRepo.retrieveSession(sessionId)

            if (session != null) {
                sessions[sessionId] = session
            }
        }

        subscribers[sessionId] = subscriber
        session?.let(subscriber)
    }

    /**
     * Drops only the callback; the session stays cached and keeps counting.
     */
    fun unsubscribeFromChanges(sessionId: String) {
        subscribers.remove(sessionId)
    }

    /**
     * The data listener is added only when no session is STARTED yet, so a second start does not
     * register a second listener.
     */
    fun startSession(sessionId: String) {
        if (getOngoingSession() == null) {
            HeadsetManager.connectedDevice?.stepCounterHandler?.addStepCounterDataListener(
                this::onStepCounterUpdate,
                this::onStepCounterError
            )
        }

        var session = sessions[sessionId]

        if (session == null) {
            // Creates a new session when the repository has none for this id.
            session = sessionRepo.retrieveSession(sessionId) ?: StepCounterSession(sessionId).also {
                sessions[sessionId] = it
            }

            if (session != null) {
                sessions[sessionId] = session
            }
        }
        // Starting a session that is already STARTED changes nothing here.
        if (sessions[sessionId]?.state != StepCounterSession.State.STARTED) {
            sessions[sessionId]?.start()
            lastOngoingSessionId = sessionId

            subscribers[sessionId]?.let {
                session.let(it)
            }

            // Goes to the foreground only when no client is bound and the service is not already
            // there; moveToForeground also starts the notification timer.
            if (!hasBoundClients() && !isInForeground()) {
                moveToForeground()
            }
        }
    }

    /**
     * Does nothing for an unknown id or an UNINITIALIZED session. A STARTED session is stopped
     * first, and the data listener is removed once no other session is STARTED.
     */
    fun resetSession(sessionId: String) {
        var session = sessions[sessionId]

        if (session == null) {
            session = sessionRepo.retrieveSession(sessionId)

            if (session != null) {
                sessions[sessionId] = session
            } else {
                return
            }
        }

        if (session.state == StepCounterSession.State.UNINITIALIZED) {
            return
        }

        if (session.state == StepCounterSession.State.STARTED) {
            session.stop()

            if (getOngoingSession() == null) {
                HeadsetManager.connectedDevice?.stepCounterHandler?.removeStepCounterDataListener(
                    this::onStepCounterUpdate
                )
            }
        }

        sessions[sessionId]?.reset()

        subscribers[sessionId]?.let {
            session.let(it)
        }
        // Passing false for removeNotification leaves the notification in place, and the next
        // steps refresh it.
        if (isInForeground()) {
            moveToBackground(false)
        }

        // While a client is bound, the notification is not reposted here.
        if (!hasBoundClients()) {
            stopTimer()
            postNotification(
                NotificationValues.STEP_COUNTER_ID,
                createServiceNotification()
            )
        }
    }

    /**
     * Returns the session only when it was STARTED and this call stopped it, otherwise null. The
     * session is stopped and the subscriber told before the last history entry is exported to
     * Google Fit.
     */
    fun stopSession(sessionId: String): StepCounterSession? {
        var session = sessions[sessionId]

        if (session == null) {
            session = sessionRepo.retrieveSession(sessionId)

            if (session != null) {
                sessions[sessionId] = session
            } else {
                return null
            }
        }

        if (session.state != StepCounterSession.State.STARTED) {
            return null
        }

        session.stop()
        stopTimer()
        subscribers[sessionId]?.let {
            it.invoke(session)
        }
        if (googleFitExporter.isAvailable()) {
            session.sessionHistory.lastOrNull()
                ?.let { googleFitExporter.exportStepCounterRecording(it) }
        }

        if (getOngoingSession() == null) {
            HeadsetManager.connectedDevice?.stepCounterHandler?.removeStepCounterDataListener(
                this::onStepCounterUpdate
            )
        }
        // Reposts before leaving the foreground so the kept notification shows the stopped state
        // with Start and Reset.
        if (isInForeground()) {
            postNotification(
                NotificationValues.STEP_COUNTER_ID,
                createServiceNotification()
            )
            moveToBackground(false)
        }
        return session
    }

    fun getLatestSession(): StepCounterSession? = sessions[lastOngoingSessionId]

    /**
     * Stops the ongoing session before the loop so the stored copies are no longer STARTED.
     */
    override fun onDestroy() {
        super.onDestroy()
        lastOngoingSessionId?.let { id ->
            if (getOngoingSession() != null) {
                stopSession(id)
            }
        }

        for (entry in sessions) {
            val key: String = entry.key
            val s: StepCounterSession = entry.value
            sessionRepo.storeSession(key, s)
        }
        stopTimer()
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * RECEIVER_NOT_EXPORTED keeps other apps from sending the three actions to this receiver.
     */
    override fun onCreate() {
        super.onCreate()
        ContextCompat.registerReceiver(
            this,
            broadcastReceiver,
            IntentFilter().also {
                it.addAction(ACTION_START)
                it.addAction(ACTION_STOP)
                it.addAction(ACTION_RESET)
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // The service is the lifecycle owner of this observer. On connect, lastOngoingSessionId
        // takes the id built from the last connected headset; on disconnect, that session and the
        // service stop.
        DeviceConnectionStateLiveData(
            HeadsetManager.deviceProvider
        ).observe(this) { state ->
            when (state) {
                is DeviceConnectionState.Connected -> {
                    lastOngoingSessionId = createSessionId(headsetRepo.lastConnectedHeadsetId)
                }
                is DeviceConnectionState.Disconnected -> {
                    stopSessionAndService()
                }
                is DeviceConnectionState.Configuring, is DeviceConnectionState.Error -> {}
            }
        }
    }

    /**
     * Does nothing when lastOngoingSessionId is null, so the service keeps running in that case.
     */
    private fun stopSessionAndService() {
        lastOngoingSessionId?.let {
            stopSession(it)
            stopSelf()
        }
    }

    /**
     * Stopping the ongoing session also removes the data listener once no session is STARTED.
     */
    private fun onStepCounterError(error: Exception) {
        log("Step counter error: $error")

        getOngoingSession()?.let {
            stopSession(it.id)
        }
    }

    /**
     * Updates only the first STARTED session and then notifies its subscriber, if one is
     * registered.
     */
    private fun onStepCounterUpdate(data: StepCounterData) {
        val ongoingSession = getOngoingSession()

        ongoingSession?.updateWith(data)

        ongoingSession?.let {
            getOngoingSessionSubscriber()?.invoke(it)
        }
    }

    /**
     * True exactly while some cached session is STARTED.
     */
    override fun requiresForeground(): Boolean = getOngoingSession() != null

    override fun getServiceBinder(): ServiceBinder = serviceBinder

    override fun moveToForeground() {
        super.moveToForeground()
        startTimer()
    }

    /**
     * Stops the timer first so no tick reposts the notification after the base class moves the
     * service to the background.
     */
    override fun moveToBackground(removeNotification: Boolean) {
        stopTimer()
        super.moveToBackground(removeNotification)
    }
}
