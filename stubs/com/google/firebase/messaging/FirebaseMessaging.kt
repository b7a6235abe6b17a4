// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not served): plain; the token
// request fails, as no messaging backend is reachable (the code's failure branch).
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {
    val token: Task<String>
        get() = Tasks.forException(IllegalStateException("Firebase messaging is not available"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic fun getInstance(): FirebaseMessaging = instance
    }
}
