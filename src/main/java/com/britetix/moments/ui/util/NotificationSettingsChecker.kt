package com.britetix.moments.ui.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat

class NotificationSettingsChecker(private val context: Context) {
    /**
     * Check global app notification enable/disable
     * @return true if global app notification is enable else false
     */
    fun isGlobalNotificationEnabled(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    private fun isNotificationChannelEnabled(channelId: String): Boolean {
        val manager = NotificationManagerCompat.from(context)
        // Check for non-0 level (Importance) only, consider/ignore
        // other channel flags like Alert, audio, vibration etc.
        val channel: NotificationChannel? = manager.getNotificationChannel(channelId)
        // A missing channel counts as enabled. Only a channel with importance NONE disables it.
        return !(channel != null && channel.importance == NotificationManager.IMPORTANCE_NONE)
    }

    fun isNotificationEnabled(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O, both the "Default Channel" channel and the app-level switch must be
            // on. Other channels are not checked.
            isNotificationChannelEnabled("Default Channel") && isGlobalNotificationEnabled()
        } else {
            isGlobalNotificationEnabled()
        }
    }
}
