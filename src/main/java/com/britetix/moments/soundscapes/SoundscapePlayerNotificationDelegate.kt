/*
 * Builds the soundscape notification for SoundscapePlayerService and creates its channel.
 * createNotification picks a playing or paused custom layout and labels it with the given
 * soundscape name resource. Its button sends an ACTION_PAUSE or ACTION_PLAY broadcast for
 * SoundscapeNotificationBroadcastReceiver, and tapping the body opens SplashActivity. Both methods
 * share the "Default Channel" id.
 */
package com.britetix.moments.soundscapes

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import com.britetix.moments.R
import com.britetix.moments.services.ensureNotificationChannel
import com.britetix.moments.ui.splash.SplashActivity
import androidx.core.app.NotificationCompat

class SoundscapePlayerNotificationDelegate(val service: SoundscapePlayerService) {

    fun createNotification(isPlaying: Boolean, currentSoundscapeFileNameResId: Int): Notification {
        val launchIntent = Intent(service, SplashActivity::class.java)
        // FLAG_IMMUTABLE supplies the mutability flag Android 12 and later require. Request code 0
        // differs from the buttons' codes 1 and 2.
        val pendingIntent = PendingIntent.getActivity(
            service,
            0,
            launchIntent,
            PendingIntent.FLAG_IMMUTABLE,
        )

        // Each state has one button, pause while playing and play while paused, so isPlaying alone
        // decides which layout and broadcast are used.
        val expandedView = if (isPlaying) {
            RemoteViews(
                service.packageName,
                R.layout.notification_soundscape_playing,
            ).apply {
                setTextViewText(R.id.notification_text, service.getString(currentSoundscapeFileNameResId))
                setOnClickPendingIntent(
                    R.id.notification_soundscape_pause,
                    PendingIntent.getBroadcast(
                        service,
                        1,
                        Intent("ACTION_PAUSE"),
                        PendingIntent.FLAG_IMMUTABLE,
                    ),
                )
            }
        } else {
            RemoteViews(
                service.packageName,
                R.layout.notification_soundscape_paused,
            ).apply {
                setTextViewText(R.id.notification_text, service.getString(currentSoundscapeFileNameResId))
                setOnClickPendingIntent(
                    R.id.notification_soundscape_play,
                    PendingIntent.getBroadcast(
                        service,
                        2,
                        Intent("ACTION_PLAY"),
                        PendingIntent.FLAG_IMMUTABLE,
                    ),
                )
            }
        }

        return NotificationCompat.Builder(
            service,
            "Default Channel",
        ).setContentTitle(service.getString(R.string.soundscapes_screen_title))
            .setSmallIcon(R.drawable.android_app_notification_fw)
            .setCustomContentView(expandedView)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setContentIntent(pendingIntent)
            .setOngoing(false)
            .setOnlyAlertOnce(true)
            .apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // FOREGROUND_SERVICE_IMMEDIATE asks Android 12 and later to show the
                    // notification at once instead of deferring it for a foreground service.
                    setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                }
            }
            .build()
    }

    fun createNotificationChannel() {
        service.ensureNotificationChannel(
            "Default Channel",
            service.getString(R.string.notification_channel_name),
            service.getString(R.string.notification_channel_description),
            NotificationManager.IMPORTANCE_HIGH,
        )
    }
}
