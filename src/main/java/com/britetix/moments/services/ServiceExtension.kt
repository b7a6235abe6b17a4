/*
 * Two extensions promote a Service to the foreground and differ only in the service type they
 * pass. From Android Q on they use the three-argument startForeground; before that they use the
 * two-argument form. Any exception is caught and sent to analytics with the service class, so
 * callers carry on as if the call had returned normally.
 */
package com.britetix.moments.services

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import android.os.Build
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.errors.ForegroundServiceNotStartedEvent

fun Service.startForegroundForMediaPlayback(notificationId: Int, notification: Notification) {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                notificationId,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else {
            startForeground(notificationId, notification)
        }
    } catch (exception: Exception) {
        // Beyond this log entry, the caller gets no signal that promotion failed.
        Analytics.logError(ForegroundServiceNotStartedEvent(this.javaClass, exception))
    }
}

fun Service.startForegroundForConnectedDevices(notificationId: Int, notification: Notification) {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                notificationId,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
            )
        } else {
            startForeground(notificationId, notification)
        }
    } catch (exception: Exception) {
        // Same handling as the media-playback variant; only the service type passed on Q and later
        // differs.
        Analytics.logError(ForegroundServiceNotStartedEvent(this.javaClass, exception))
    }
}
