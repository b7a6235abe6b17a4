/*
 * Keeps the moments notification in step with the notification state. init observes the data
 * provider's state and stores each value. Only while the app is not in the foreground does it post
 * a newly built notification. init also registers this object for lifecycle callbacks, so the
 * channel and receiver are set up on create and the receiver is released on destroy.
 * createNotification picks loading, moments-switcher or smart-sound content from the last stored
 * state.
 */
package com.britetix.moments.services.momentnotification

import android.app.Notification
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.britetix.moments.app.MomentsAppLifecycle

class MomentsNotificationViewModel(
    private val lifecycleOwner: LifecycleOwner,
    private val dataProvider: MomentsServiceDataProvider,
    private val notificationHelper: MomentsServiceNotificationHelper
) : LifecycleObserver {

    private var notificationState: NotificationState? = null

    fun init() {
        dataProvider.connectionState.observe(lifecycleOwner, {
            // Stored even while the app is in the foreground, so a later createNotification call
            // reflects the latest state.
            notificationState = it

            if (!MomentsAppLifecycle.isInForeground()) {
                notificationHelper.notify(createNotification())
            }
        })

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

    fun createNotification(): Notification {
        return when {
            // Before any state arrives the field is null, and the loading notification is built.
            notificationState == null || notificationState == NotificationState.Loading -> {
                notificationHelper.createLoadingNotification()
            }
            notificationState is NotificationState.MomentsSwitcher -> {
                notificationHelper.createMomentsNotification(
                    (notificationState as NotificationState.MomentsSwitcher).moments,
                    (notificationState as NotificationState.MomentsSwitcher).selectedMoment
                )
            }
            notificationState is NotificationState.SmartSound -> {
                notificationHelper.createSmartSoundNotification(
                    (notificationState as NotificationState.SmartSound).selectedMoment
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    val notificationId get() = MomentsServiceNotificationHelper.NOTIFICATION_ID
}
