/*
 * Connects the receiver to one replaceable listener. Adding a listener registers the receiver, not
 * exported and filtered on the dialog action. Removing it unregisters the receiver and resets the
 * listener to a no-op.
 */
package com.britetix.moments.foregroundnotification

import android.content.Context
import android.content.IntentFilter
import com.britetix.moments.pushnotifications.FirebaseMessagingService.PushMessage
import androidx.core.content.ContextCompat

class ForegroundNotificationStateHandler(val context: Context) {
    private var listener: (PushMessage?) -> Unit = {}
    /**
     * The receiver calls through this method, so each broadcast reaches whichever listener is
     * current when it arrives.
     */
    private val pushNotificationReceiver = ForegroundNotificationReceiver { onForegroundNotificationChanged(it) }

    private fun onForegroundNotificationChanged(message: PushMessage?) {
        listener(message)
    }
    private var registered = false

    fun addPushNotificationStateChangeListener(listener: (PushMessage?) -> Unit) {
        // Only the first add after construction or removal takes effect. A second add before a
        // remove keeps the earlier listener and ignores the new one.
        if (!registered) {
            ContextCompat.registerReceiver(context, pushNotificationReceiver, IntentFilter(ForegroundNotificationReceiver.PUSH_NOTIFICATION_DIALOG), ContextCompat.RECEIVER_NOT_EXPORTED)
            this.listener = listener
            registered = true
        }
    }

    fun removeNotificationStateChangeListener() {
        context.unregisterReceiver(pushNotificationReceiver)
        listener = {}
        registered = false
    }
}
