/*
 * Turns ACTION_PLAY and ACTION_PAUSE broadcasts from the soundscape notification's buttons into
 * calls on the attached listener, logging each press to Analytics. It registers itself with the
 * given context when constructed, so listener must be set afterwards for broadcasts to take
 * effect.
 */
package com.britetix.moments.soundscapes

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.events.NotificationUsedEvent
import com.britetix.moments.analytics.events.SoundscapeWidgetUsedEvent

class SoundscapeNotificationBroadcastReceiver(context: Context) : BroadcastReceiver() {
    var listener: SoundscapePlayerInterface? = null

    /**
     * Registration runs inside the filter's apply block after both actions are added, so the
     * filter is complete when registered.
     */
    init {
        IntentFilter().apply {
            addAction("ACTION_PLAY")
            addAction("ACTION_PAUSE")
            ContextCompat.registerReceiver(
                context,
                this@SoundscapeNotificationBroadcastReceiver,
                this,
                ContextCompat.RECEIVER_EXPORTED,
            )
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Broadcasts that arrive before a listener is attached are dropped, and no analytics event
        // is logged for them.
        listener ?: return
        when (intent?.action) {
            "ACTION_PLAY" -> {
                listener?.playSoundscape(SoundscapeWidgetUsedEvent.StartedFrom.NOTIFICATION)
                Analytics.logNotificationUsed(
                    NotificationUsedEvent.Notification.SOUNDSCAPE,
                    NotificationUsedEvent.Button.Soundscape.Play,
                )
            }

            "ACTION_PAUSE" -> {
                listener?.stopSoundscape()
                Analytics.logNotificationUsed(
                    NotificationUsedEvent.Notification.SOUNDSCAPE,
                    NotificationUsedEvent.Button.Soundscape.Pause,
                )
            }
        }
    }
}
