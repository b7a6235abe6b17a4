// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not served): a message's data payload.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
