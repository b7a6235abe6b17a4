package com.britetix.moments.ui.home.devicepage.customersupport

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.startManifestProviders
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.allViews
import com.britetix.moments.ui.composev2.clickText
import com.britetix.moments.ui.composev2.idleMain
import com.britetix.moments.ui.composev2.waitForValue
import com.britetix.moments.ui.technicalinfo.TechnicalInfoActivity
import com.britetix.sdk.impl.jni.HeadsetStandIn
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * ABOUT -> customer support for the last connected headset: "contact support" opens the headset's
 * support page (the one the connected headset gave, as the app stored it), GDPR its page, the headset's row
 * the technical information.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerSupportActivityTest {
    /**
     * No headset process runs here; the repository values are the activity's only source for the
     * headset row.
     */
    @Test
    fun gdprAndTheHeadsetsRowOpenTheirPages() {
        val app = ApplicationProvider.getApplicationContext<MomentsApp>()
        // The id set as last connected and the id given a name must match, or the row would not
        // carry that name.
        app.headsetRepo.setLastConnectedHeadsetId("30-50-75-00-00-01")
        app.headsetRepo.setNameForId("30-50-75-00-00-01", "Titan 9383")
        val activity = Robolectric.buildActivity(CustomerSupportActivity::class.java, CustomerSupportActivity.getIntent(app)).setup().get()
        // Runs the posted main-looper work so the row built from the repository exists before the
        // clicks.
        idleMain()

        activity.findViewById<View>(R.id.smartSoundDescriptionButton).performClick()
        assertEquals(app.getString(R.string.britetix_support_link).takeIf { it.startsWith("https://") }, shadowOf(activity).nextStartedActivity.dataString)

        // Clicks by the name stored above, which shows that the row takes its text from the
        // repository.
        activity.clickText("Titan 9383")
        assertEquals(TechnicalInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun contactOpensTheSupportPageTheConnectedHeadsetGave() {
        val app = ApplicationProvider.getApplicationContext<MomentsApp>()
        startManifestProviders(app)
        // The headset connects before the activity is built, so the stored URL can be read before
        // the screen opens.
        connectStandInHeadset()
        try {
            // The app stores the headset's support page (with its panic codes) while it configures the headset.
            val stored = waitForValue(1000) { app.headsetRepo.getSupportUrlById(app.headsetRepo.lastConnectedHeadsetId) }
            val activity = Robolectric.buildActivity(CustomerSupportActivity::class.java, CustomerSupportActivity.getIntent(app)).setup().get()
            // Gives the main looper and the background work about a second, in 10 ms steps, before
            // the click.
            repeat(100) { idleMain(); Thread.sleep(10) }
            // Clicks the first MaterialButton in view-tree order, so this depends on the layout
            // keeping the contact button ahead of any other.
            activity.window.decorView.allViews().filterIsInstance<MaterialButton>().first().performClick()
            val support = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, support.action)
            val page = support.data!!
            assertEquals(stored, page.toString())
            assertEquals(HeadsetStandIn.PID, page.getQueryParameter("prodname"))
        } finally {
            // In finally so that a failed wait or assertion still ends the headset process before
            // the next test.
            endHeadsetProcess()
        }
    }
}
