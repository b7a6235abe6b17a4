/*
 * Receives Firebase Cloud Messaging data messages and, when the push feature toggle is on, turns
 * each one into a PushMessage and rebroadcasts it inside the app under the action
 * "PUSH_NOTIFCATION_DIALOG". NotificationKeys is shared by both PushMessage parsers, so a
 * RemoteMessage data map and an Intent's string extras are read with the same key names. New
 * registration tokens from FCM are saved through the preferences repository.
 */
package com.britetix.moments.pushnotifications

import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.headset.HeadsetRepo
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject

@AndroidEntryPoint
class FirebaseMessagingService : Hilt_FirebaseMessagingService() {

    /**
     * Maps each PushMessage field to its key in both the FCM data map and Intent extras, so
     * changing a key string changes both parsers at once.
     */
    enum class NotificationKeys(val key: String) {
        TITLE("title"),
        BODY("body"),
        ACTION("action"),
        FEATURE_TYPE("featureType"),
        IMAGE_URL("imgUrl"),
        PID("pid"),
        URL("url"),
    }

    /**
     * Serializable so the whole object can be put into a Bundle for the broadcast.
     */
    data class PushMessage(
        val title: String,
        val body: String,
        var action: String?,
        val pid: String?,
        val url: String?,
        val imgUrl: String?,
        val featureType: String?,
    ) : Serializable {

        companion object {
            /**
             * Returns null, and the message is dropped, when title or body is missing; every other
             * key is optional and becomes null. Example: data {"title":"Hi","body":"Tap"} yields a
             * message whose action, pid, url, imgUrl and featureType are all null.
             */
            fun from(remoteMessage: RemoteMessage): PushMessage? {
                val title = remoteMessage.data[NotificationKeys.TITLE.key] ?: return null
                val body = remoteMessage.data[NotificationKeys.BODY.key] ?: return null
                val action = remoteMessage.data[NotificationKeys.ACTION.key]
                val customFeatureType = remoteMessage.data[NotificationKeys.FEATURE_TYPE.key]
                val pid = remoteMessage.data[NotificationKeys.PID.key]
                val url = remoteMessage.data[NotificationKeys.URL.key]
                val imageUrl = remoteMessage.data[NotificationKeys.IMAGE_URL.key]
                return PushMessage(title, body, action, pid, url, imageUrl, customFeatureType)
            }

            /**
             * Same rules as the RemoteMessage parser, with title and body required, but read from
             * the Intent's string extras.
             */
            fun from(intent: Intent): PushMessage? {
                val title = intent.getStringExtra(NotificationKeys.TITLE.key) ?: return null
                val body = intent.getStringExtra(NotificationKeys.BODY.key) ?: return null
                val action = intent.getStringExtra(NotificationKeys.ACTION.key)
                val customFeatureType = intent.getStringExtra(NotificationKeys.FEATURE_TYPE.key)
                val pid = intent.getStringExtra(NotificationKeys.PID.key)
                val url = intent.getStringExtra(NotificationKeys.URL.key)
                val imageUrl = intent.getStringExtra(NotificationKeys.IMAGE_URL.key)
                return PushMessage(title, body, action, pid, url, imageUrl, customFeatureType)
            }
        }
    }

    @Inject
    lateinit var headsetRepo: HeadsetRepo

    /**
     * Nests the message two levels deep: the object goes into a Bundle under "FLURRY_MESSAGE_OBJ",
     * and that Bundle goes into the Intent under "FLURRY_MESSAGE", so a receiver must unwrap both.
     */
    private fun sendForegroundNotificationBroadCast(message: PushMessage) {
        val notificationBundle = Bundle()
        notificationBundle.putSerializable("FLURRY_MESSAGE_OBJ", message)

        val presenterIntent = Intent()
        // Setting the package limits this implicit broadcast to receivers in this app.
        presenterIntent.setPackage(MomentsApp.context.packageName)
        presenterIntent.action = "PUSH_NOTIFCATION_DIALOG"
        presenterIntent.putExtra(
            "FLURRY_MESSAGE",
            notificationBundle,
        )
        presenterIntent.run { sendBroadcast(this) }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // With the toggle off, every incoming data message is ignored.
        if (FeatureToggles.UiFeatures.flurryPushAvailable()) {
            val pushMessage = PushMessage.from(remoteMessage) ?: return
            sendForegroundNotificationBroadCast(pushMessage)
        }
    }

    /**
     * FCM calls this when the registration token changes; a new repository instance is built here
     * on each call to save the token.
     */
    override fun onNewToken(token: String) {
        val appContext = MomentsApp.context
        val appRepo = PreferencesApplicationRepo(appContext, SharedPrefsAppRepo())
        appRepo.setPushToken(token)
    }
}
