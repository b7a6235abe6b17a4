/*
 * Tests PushNotificationDialogActivity by building it through Robolectric with a PushMessage and
 * checking what each button leads to. Confirming the shared feature message records a start of
 * MySoundActivity and finishes the dialog, while confirming a message with no type only finishes
 * it. Cancelling the feature message and then tearing the dialog down leaves a row in the app's
 * Room database, which the test reads through LiveData. The last test checks that a card
 * serialised and read back with Gson keeps its feature type.
 */
package com.britetix.moments.ui.pushnotification

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.data.local.room.AppDatabase
import com.britetix.moments.data.local.room.PushNotificationDiscoverCardEntity
import com.britetix.moments.pushnotifications.FirebaseMessagingService.PushMessage
import com.britetix.moments.ui.composev2.idleMain
import com.britetix.moments.ui.mysound.MySoundActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The push-message dialog shows the message; confirming a feature message opens that feature and
 * closes the dialog; a dismissed feature message stays as a Discover card (a row in the app's database).
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationDialogActivityTest {
    private val app = ApplicationProvider.getApplicationContext<MomentsApp>()
    /**
     * Title and body are what the dialog shows and what the stored card is matched on; the
     * "feature" type with the trailing "mysound" is what the tests expect to route to
     * MySoundActivity and to map to FlurryFeatureType.MYSOUND.
     */
    private val mySound = PushMessage("Try MySound", "Personalise your sound", "feature", null, null, null, "mysound")

    /**
     * setup() drives the dialog through create, start and resume; the controller is returned, not
     * the activity, so a test can later pause, stop and destroy it.
     */
    private fun dialogOf(message: PushMessage) = Robolectric.buildActivity(
        PushNotificationDialogActivity::class.java,
        PushNotificationDialogActivity.getIntent(app, app.headsetRepo, message),
    ).setup()

    @Test
    fun confirmingAFeatureMessageOpensTheFeature() {
        val dialog = dialogOf(mySound).get()
        assertEquals("Try MySound", dialog.findViewById<View>(android.R.id.content).findViewById<TextView>(R.id.title).text.toString())
        dialog.findViewById<TextView>(R.id.confrimBtn).performClick()
        // Runs queued main-looper work, so the start and the finish that follow the click have
        // happened before the assertions.
        idleMain()
        // nextStartedActivity removes the recorded intent; component!! fails the test outright if
        // the intent names no component.
        assertEquals(MySoundActivity::class.java.name, shadowOf(dialog).nextStartedActivity.component!!.className)
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun gotItClosesAMessageWithoutAction() {
        // Every optional field is null, so there is no feature to open and confirming can only
        // close.
        val dialog = dialogOf(PushMessage("News", "Something new", null, null, null, null, null)).get()
        dialog.findViewById<TextView>(R.id.confrimBtn).performClick()
        idleMain()
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun aDismissedFeatureMessageIsKeptAsADiscoverCard() {
        val dialog = dialogOf(mySound)
        dialog.get().findViewById<TextView>(R.id.cancelButton).performClick()
        // The card is looked for only after the dialog has gone through its whole teardown.
        dialog.pause().stop().destroy()
        // observeForever keeps the Room LiveData active; without an observer its value stays null
        // and the poll below could never see the card.
        val cards = AppDatabase.getInstance(app).pushNotificationDAO().getAllPushNotifications().apply { observeForever {} }
        // Polls up to 200 times, sleeping 10 ms and idling the main looper while the card is
        // absent, so it waits about 2 seconds at most.
        repeat(200) { if (cards.value.orEmpty().none { it.title == "Try MySound" }) { Thread.sleep(10); idleMain() } }
        assertTrue(cards.value.orEmpty().any { it.title == "Try MySound" && it.body == "Personalise your sound" })
    }

    @Test
    fun aDiscoverCardWrittenAndReadByGsonKeepsItsFeatureType() {
        val gson = Gson()
        val json = gson.toJson(PushNotificationDiscoverCardEntity(mySound))
        assertEquals(FlurryFeatureType.MYSOUND, gson.fromJson(json, PushNotificationDiscoverCardEntity::class.java).featureType)
    }
}
