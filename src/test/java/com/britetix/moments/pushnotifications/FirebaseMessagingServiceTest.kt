/*
 * Drives the app's FirebaseMessagingService directly through Robolectric. Each incoming message is
 * delivered while a LogcatActivity is on screen, and the test checks whether that screen then
 * started PushNotificationDialogActivity. A new token is checked by reading it back through
 * PreferencesApplicationRepo.
 */
package com.britetix.moments.pushnotifications

import android.os.Looper
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.ui.debug.logcat.LogcatActivity
import com.britetix.moments.ui.pushnotification.PushNotificationDialogActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push message reaching the app's messaging service comes up as the push dialog over the open screen; a new token is kept. */
@RunWith(RobolectricTestRunner::class)
class FirebaseMessagingServiceTest {

    private fun receive(data: Map<String, String>): LogcatActivity {
        // The LogcatActivity is built first, so there is an open screen whose started activities
        // can be inspected.
        val screen = Robolectric.buildActivity(LogcatActivity::class.java).setup().get()
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(data))
        // Idling runs the main-looper tasks queued by onMessageReceived before the caller checks
        // the screen.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun offerMessageOpensThePushDialogOnTheOpenScreen() {
        val screen = receive(mapOf("title" to "Offer", "body" to "New gels", "action" to "offers", "url" to "https://www.vendor.example/offer"))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PushNotificationDialogActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun messageWithoutBodyIsDropped() {
        // These are the same fields as the offer message without "body", and no activity is
        // started.
        val screen = receive(mapOf("title" to "Offer", "action" to "offers", "url" to "https://www.vendor.example/offer"))
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun newTokenIsKeptInTheAppsPreferences() {
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onNewToken("token-1")
        // The token is read through a fresh repository, so the check covers stored preferences
        // rather than state held by the service.
        assertEquals("token-1", PreferencesApplicationRepo(MomentsApp.context, SharedPrefsAppRepo()).getPushToken())
    }
}
