/*
 * Opens three screens reachable from the SmartSound bar, each built by Robolectric from its own
 * getIntent factory with no headset connected. One test toggles the moment-change prompt setting
 * and checks both the per-product value in shared preferences and whether a dialog appears. One
 * clicks the FAQ and back buttons. One sends feedback and unpacks the chooser intent down to the
 * attached file, which it reads back through the content resolver. The tests share nothing but the
 * application context and its preferences.
 */
package com.britetix.moments.ui.home.momentspage.smartsound

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.smartsound.SharedPrefsSmartSoundSettingsRepository
import com.britetix.moments.smartsound.momentdetector.MomentDetectorDebugData
import com.britetix.moments.ui.composev2.idleMain
import com.britetix.moments.ui.home.momentspage.smartsound.settings.SmartSoundSettingsActivity
import com.britetix.moments.ui.smartsoundfeedback.SmartSoundFeedbackActivity
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.ui.whatissmartsound.WhatIsSmartSoundActivity
import com.britetix.moments.util.GsonManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The SmartSound bar's screens, each opened from the intent the HOME tab builds for it. */
@RunWith(RobolectricTestRunner::class)
class SmartSoundScreensTest {
    private val app = ApplicationProvider.getApplicationContext<MomentsApp>()

    /**
     * The product id passed to the intent is also the key the repository is read with, so the
     * setting is checked per product.
     */
    @Test
    fun theMomentChangePromptIsStoredForTheHeadsetAndTurningItOffWarns() {
        val activity = Robolectric.buildActivity(
            SmartSoundSettingsActivity::class.java,
            SmartSoundSettingsActivity.getIntent(app, DeviceProductId.TITAN),
        ).setup().get()
        val repository = SharedPrefsSmartSoundSettingsRepository(getPreferences())
        val toggle = activity.findViewById<CompoundButton>(R.id.feature_toggle)!!
        // Fresh preferences start with prompts off for this product, so the first click turns them
        // on.
        assertFalse(toggle.isChecked)

        toggle.performClick()
        // Lets posted work run before the stored value and the dialogs are read.
        idleMain()
        assertTrue(repository.areSmartSoundPromptsEnabled(DeviceProductId.TITAN))
        // Turning prompts on shows no dialog, so any dialog seen after the second click comes from
        // that click.
        assertNull(ShadowDialog.getLatestDialog())

        toggle.performClick()
        idleMain()
        assertFalse(repository.areSmartSoundPromptsEnabled(DeviceProductId.TITAN))
        // Turning prompts off stores false and leaves a dialog, which is the warning the test name
        // refers to.
        assertNotNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun whatIsSmartSoundOpensItsFaqAndCloses() {
        val activity = Robolectric.buildActivity(WhatIsSmartSoundActivity::class.java, WhatIsSmartSoundActivity.getIntent(app))
            .setup().get()
        activity.findViewById<View>(R.id.smartSoundFaqButton)!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Compares parsed Uri values, not strings, so the data must equal the FAQ link resource.
        assertEquals(Uri.parse(app.getString(R.string.smartsound_faq_link)), opened.data)

        activity.findViewById<View>(R.id.toolbarBackButton)!!.performClick()
        // The back button finishes the activity rather than starting another screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun feedbackIsMailedWithTheDetectorsDataAttached() {
        // The first argument is the detected moment, as the subject assertion below shows; the
        // other values are left empty.
        val detected = MomentDetectorDebugData("moment_commute", "12:00", emptyList(), emptyList(), "")
        val activity = Robolectric.buildActivity(
            SmartSoundFeedbackActivity::class.java,
            SmartSoundFeedbackActivity.getIntent(app, GsonManager.gson.toJson(detected)),
        ).setup().get()

        // Choosing "in public" sets the expected moment, which appears in both the subject and the
        // attachment.
        activity.findViewById<View>(R.id.buttonInPublic)!!.performClick()
        activity.findViewById<View>(R.id.sendFeedbackButton)!!.performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        // The mail is wrapped in a chooser, and the real send intent travels in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        // The subject starts with the expected moment, then the detected one.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("Failure: expected moment_in_public, detected moment_commute"))
        @Suppress("DEPRECATION")
        val attachment = mail.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        assertEquals("com.britetix.moments.provider", attachment.authority)
        // Reading through the content resolver shows the provider can serve the file and that it
        // holds the expected moment.
        assertTrue(app.contentResolver.openInputStream(attachment)!!.bufferedReader().readText().contains("moment_in_public"))
    }
}
