/*
 * Base for a lifecycle-aware service that stays in the foreground only while the subclass needs it
 * and no client is bound. Subclasses supply the binder, that need, the notification id and the
 * notification. A start promotes the service and then demotes it at once if it is not needed. A
 * rebind demotes it and cancels the notification. An unbind schedules a delayed check that either
 * promotes it again or stops it.
 */
package com.britetix.moments.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import androidx.lifecycle.LifecycleService

abstract class ForegroundService : LifecycleService() {

    companion object {

        /**
         * Promotes only when foreground work is needed and no client is bound.
         */
        fun startForegroundIfRequired(service: ForegroundService) {
            if (service.requiresForeground() && !service.isBound) {
                service.moveToForeground()
            }
        }

        /**
         * Stops only when there is neither foreground work nor a bound client.
         */
        fun stopIfNotRequired(service: ForegroundService) {
            if (!service.requiresForeground() && !service.isBound) {
                service.stopSelf()
            }
        }
    }

    private val notificationManager: NotificationManager =
        MomentsApp.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Guards both move methods so that each one acts only on a real change of state.
     */
    private var inForeground = false
    private var isBound = false

    fun isInForeground(): Boolean = inForeground
    fun hasBoundClients(): Boolean = isBound

    abstract fun getServiceBinder(): IBinder
    abstract fun requiresForeground(): Boolean
    abstract fun getNotificationId(): Int
    abstract fun createServiceNotification(): Notification

    open fun moveToForeground() {
        if (inForeground) return
        val notificationChannelId = getNotificationChannelId()
        // Setup notification channel
        ensureNotificationChannel(
            notificationChannelId,
            getString(R.string.notification_channel_name),
            getString(R.string.notification_channel_description),
            NotificationManagerCompat.IMPORTANCE_LOW
        )
        // Uses the connected-device service type; if promotion throws, the extension logs the
        // error and inForeground is still set to true.
        startForegroundForConnectedDevices(getNotificationId(), createServiceNotification())
        inForeground = true
    }

    open fun moveToBackground(removeNotification: Boolean = true) {
        if (!inForeground) return
        stopForeground(removeNotification)
        inForeground = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Promoting first on every start answers a startForegroundService call; START_STICKY asks
        // the system to recreate the service if it is killed.
        moveToForeground()
        if (!requiresForeground()) {
            moveToBackground()
        }
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationManager.cancel(getNotificationId())
    }

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        isBound = true
        return getServiceBinder()
    }

    /**
     * Reached on later binds because onUnbind returns true; a client is bound again, so the
     * notification is removed and the service leaves the foreground.
     */
    override fun onRebind(intent: Intent?) {
        isBound = true
        notificationManager.cancel(getNotificationId())
        if (isInForeground()) moveToBackground()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        super.onUnbind(intent)
        isBound = false
        // Re-check the foreground state after a short delay, once clients may have bound again
        if (requiresForeground()) {
            // The 1000 ms delay lets a quick rebind set isBound again, and the posted check reads
            // requiresForeground afresh before acting.
            Handler(Looper.getMainLooper()).postDelayed({ startForegroundIfRequired(this) }, 1000)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({ stopIfNotRequired(this) }, 1000)
        }
        return true
    }

    fun postNotification(id: Int, notification: Notification) {
        notificationManager.notify(id, notification)
    }

    private fun getNotificationChannelId(): String = "Default Channel"
}
