// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not served): plain service base;
// no messages arrive, as no messaging backend is reachable.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
