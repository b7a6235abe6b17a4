/*
 * Turns a notification-state LiveData into the foreground notification and keeps the helper's
 * channel and receiver tied to a lifecycle. init must be called first: it subscribes to state
 * changes and registers this object, so ON_CREATE and ON_DESTROY reach onCreate and onDestroy.
 * Each state change rebuilds the notification from the LiveData's current value and reposts it
 * under the helper's fixed NOTIFICATION_ID, but only while the app is in the background.
 */
package com.britetix.moments.appservice.momentnotification

import android.app.Notification

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.britetix.moments.app.MomentsAppLifecycle
import com.britetix.moments.app.meta.NotificationValues
import com.britetix.moments.ui.util.classNameOrValue
import com.britetix.moments.ui.util.log

class MomentsNotificationViewModel(
    private val lifecycleOwner: LifecycleOwner,
    private val notificationStateLiveData: NotificationMomentStateLiveData,
    private val notificationHelper: MomentsServiceNotificationHelper,
) : LifecycleObserver {

    fun init() {
        // The emitted value is ignored; the handler rereads notificationState, so it always builds
        // from the LiveData's current value.
        notificationStateLiveData.observe(lifecycleOwner) { onNotificationStateChanged() }
        // If the owner is already past CREATED, the lifecycle replays ON_CREATE to this observer
        // on registration.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        notificationHelper.createNotificationChannel()
        notificationHelper.registerReceiver()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        notificationHelper.unregisterReceiver()
    }

    /**
     * Null until the LiveData holds a value; createNotification then falls back to the loading
     * notification.
     */
    private val notificationState: NotificationState?
        get() = notificationStateLiveData.value

    /**
     * Reads the state once into a local, so every branch of the when sees one consistent value.
     */
    fun createNotification(): Notification {
        log("Create notification: ${notificationState?.classNameOrValue()} - ${(notificationState as? NotificationState.MomentsSwitcher)?.momentSelectedState?.classNameOrValue()}")

        return when (val state = notificationState) {
            // Handling null alongside Loading means a notification can be built before any state
            // arrives.
            NotificationState.Loading, null ->
                notificationHelper.createLoadingNotification()
            is NotificationState.MomentsSwitcher -> notificationHelper.createMomentsNotification(
                state.moments,
                state.momentSelectedState,
                state.deviceName,
                state.batteryState,
                state.earbudConnectionState,
                state.ambienceMode,
                state.soundModeState,
                state.spatialSoundState
            )
            is NotificationState.SmartSound -> notificationHelper.createSmartSoundNotification(state.deviceName, state.batteryState)
            is NotificationState.RecordingLocation -> notificationHelper.createDisconnectingNotification()
        }
    }

    fun createFmjErrorNotification() {
        // Uses a fixed id so that removeFmjErrorNotification cancels this notification and
        // posting again replaces it.
        notificationHelper.notify(NotificationValues.FIND_MY_BRITETIX_ID, notificationHelper.createFmjErrorNotification())
    }

    /**
     * Cancels by the same fixed id that createFmjErrorNotification posts under.
     */
    fun removeFmjErrorNotification() {
        notificationHelper.removeNotification(NotificationValues.FIND_MY_BRITETIX_ID)
    }

    /**
     * The same id that state changes repost under, so callers can refer to the ongoing
     * notification.
     */
    val notificationId: Int
        get() = MomentsServiceNotificationHelper.NOTIFICATION_ID

    // Refreshes the posted notification only while the app is in the background
    private fun onNotificationStateChanged() {
        log("Observer update: ${notificationState?.classNameOrValue()} - ${(notificationState as? NotificationState.MomentsSwitcher)?.momentSelectedState?.classNameOrValue()}")

        // In the foreground the update is skipped; the posted notification is only refreshed by a
        // later change while in the background.
        when (MomentsAppLifecycle.isInForeground()) {
            false -> {
                notificationHelper.notify(
                    MomentsServiceNotificationHelper.NOTIFICATION_ID,
                    createNotification()
                )
            }
            else -> {}
        }
    }
}
