package com.britetix.moments.ui.headset

import android.content.Intent
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.startManifestProviders
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.clickText
import com.britetix.moments.ui.composev2.scrolledToText
import com.britetix.moments.ui.composev2.waitForScreen
import com.britetix.moments.ui.home.devicepage.HeadsetNPSRatingManager
import com.britetix.sdk.impl.jni.HeadsetStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Headset menu -> rate the headset opens the headset's NPS page and remembers that it was rated. */
@RunWith(RobolectricTestRunner::class)
class HeadsetActivityRateTest {
    @After
    fun end() {
        // HeadsetNPSRatingManager keeps the preferences of the first test's app for the whole run: take the rating back
        (HeadsetNPSRatingManager::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(HeadsetNPSRatingManager) as SharedPreferences)
            .edit().remove("RATE_HEADSET:HAS_BEEN_RATED_${HeadsetStandIn.PID}").commit()
        endHeadsetProcess()
    }

    @Test
    fun rateOpensTheHeadsetsRatingPageAndRemembersIt() {
        val app = ApplicationProvider.getApplicationContext<MomentsApp>()
        startManifestProviders(app)
        connectStandInHeadset()
        // the app's own configuring jobs on connect store the headset's rate page
        waitForScreen { app.headsetRepo.lastConnectedHeadsetRateUrl.isNotEmpty() }
        assertFalse(HeadsetNPSRatingManager.headsetHasBeenRated(HeadsetStandIn.PID))
        val controller = Robolectric.buildActivity(HeadsetActivity::class.java, HeadsetActivity.getIntent(app)).setup()
        val menu = controller.get()
        val rate = app.getString(R.string.headset_list_rate_hs, "")
        waitForScreen { menu.scrolledToText(rate, prefix = true) }
        while (shadowOf(menu).nextStartedActivity != null) Unit

        menu.clickText(rate, prefix = true)
        val page = shadowOf(menu).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(app.headsetRepo.lastConnectedHeadsetRateUrl, page.dataString)
        assertEquals(HeadsetStandIn.PID, page.data!!.getQueryParameter("prodname"))
        assertTrue(HeadsetNPSRatingManager.headsetHasBeenRated(HeadsetStandIn.PID))
        // the user leaves the menu (its view models stop listening to the headset)
        controller.pause().stop().destroy()
    }
}
