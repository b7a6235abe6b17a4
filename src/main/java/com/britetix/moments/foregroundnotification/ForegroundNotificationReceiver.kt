/*
 * Forwards broadcasts with the PUSH_NOTIFICATION_DIALOG action to the listener given at
 * construction. It passes along the PushMessage carried in a bundle extra.
 */
package com.britetix.moments.foregroundnotification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.britetix.moments.pushnotifications.FirebaseMessagingService.PushMessage

class ForegroundNotificationReceiver(private val listener: (PushMessage?) -> Unit) :
    BroadcastReceiver() {
    companion object {
        const val PUSH_NOTIFICATION_DIALOG = "PUSH_NOTIFCATION_DIALOG"
        const val FLURRY_MESSAGE = "FLURRY_MESSAGE"
        const val FLURRY_MESSAGE_OBJ = "FLURRY_MESSAGE_OBJ"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing bundle or entry yields null, and the listener still runs with it. A serialized
        // object of another type makes the cast throw.
        val message = intent?.getBundleExtra(FLURRY_MESSAGE)?.getSerializable(FLURRY_MESSAGE_OBJ) as PushMessage?
        if (intent?.action == PUSH_NOTIFICATION_DIALOG) {
            listener(message)
        }
    }
}
