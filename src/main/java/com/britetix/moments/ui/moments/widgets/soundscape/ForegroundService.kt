/*
 * Base class for a service that shows its own notification and runs in the foreground only while
 * the subclass requires it and no client is bound. A start command promotes it. A re-bind removes
 * the notification and leaves the foreground. On unbind, a task posted 1000 ms later either
 * promotes the service or stops it, but only if it is still unbound. Destroy cancels the
 * notification. Subclasses supply the notification, its id, the binder and the requiresForeground
 * decision.
 */
package com.britetix.moments.ui.moments.widgets.soundscape

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.NotificationValues

abstract class ForegroundService : Service() {

    private val notificationManager =
        MomentsApp.context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Set by startForeground and cleared by stopForeground, so each move method acts only when the
     * state actually changes.
     */
    private var inForeground = false
    /**
     * True from onBind or onRebind until onUnbind. The delayed unbind tasks read it, so a client
     * that rebinds within the delay stops them.
     */
    private var isBound = false

    abstract fun getNotificationId(): Int
    abstract fun getServiceBinder(): IBinder
    abstract fun requiresForeground(): Boolean
    abstract fun createServiceNotification(): Notification

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (requiresForeground()) {
            moveToForeground()
        }
        // START_STICKY has the system recreate the service after killing it. A repeated start does
        // nothing extra because of the inForeground guard.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder {
        isBound = true
        return getServiceBinder()
    }

    /**
     * Runs for clients binding again after onUnbind returned true. While a client is bound the
     * foreground notification is not needed.
     */
    override fun onRebind(intent: Intent?) {
        isBound = true
        notificationManager.cancel(getNotificationId())
        if (isInForeground()) {
            moveToBackground()
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        super.onUnbind(intent)
        isBound = false
        if (requiresForeground()) {
            // Both delayed tasks check requiresForeground and isBound again when they run, because
            // either may have changed during the 1000 ms.
            Handler().postDelayed({
                if (requiresForeground() && !isBound) {
                    moveToForeground()
                }
            }, 1000)
        } else {
            Handler().postDelayed({
                if (!requiresForeground() && !isBound) {
                    stopSelf()
                }
            }, 1000)
        }
        // Returning true makes the system call onRebind rather than onBind for later clients.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationManager.cancel(getNotificationId())
    }

    fun hasBoundClients() = isBound

    fun isInForeground() = inForeground

    fun postNotification(id: Int, notification: Notification) {
        notificationManager.notify(id, notification)
    }

    /**
     * On O and above, a channel must exist before the notification is posted. Overrides must call
     * super so that inForeground stays correct.
     */
    @CallSuper
    open fun moveToForeground() {
        if (inForeground) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(
                getNotificationChannelId(),
                R.string.notification_channel_name,
                R.string.notification_channel_description
            )
        }

        startForeground(
            getNotificationId(),
            createServiceNotification()
        )
        inForeground = true
    }

    /**
     * With true, stopForeground also removes the notification. Passing false keeps it shown after
     * the service leaves the foreground.
     */
    @CallSuper
    open fun moveToBackground(removeNotification: Boolean = true) {
        if (!inForeground) {
            return
        }

        stopForeground(removeNotification)
        inForeground = false
    }

    /**
     * Creating a channel with an existing id only updates its name and description, so this can
     * run on every promotion.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(
        channelId: String,
        @StringRes channelNameId: Int,
        @StringRes channelDescriptionId: Int
    ) {

        val channel = NotificationChannel(
            channelId,
            getString(channelNameId),
            if (MomentsApp.isOreoOrAbove)
                NotificationManager.IMPORTANCE_LOW
            else NotificationManager.IMPORTANCE_MIN
        )
        channel.description = getString(channelDescriptionId)
        channel.enableLights(false)
        channel.enableVibration(false)
        notificationManager.createNotificationChannel(channel)
    }

    private fun getNotificationChannelId(): String {
        return NotificationValues.DEFAULT_CHANNEL
    }
}
