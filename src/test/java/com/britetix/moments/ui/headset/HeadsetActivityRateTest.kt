package com.britetix.moments.ui.headset

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.startManifestProviders
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.clickText
import com.britetix.moments.ui.home.devicepage.HeadsetNPSRatingManager
import com.britetix.moments.ui.idleMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 32: headset menu -> rate the headset opens the headset's NPS page and remembers that it was rated. */
@RunWith(RobolectricTestRunner::class)
class HeadsetActivityRateTest {
    @After
    fun endTheHeadset() = endHeadsetProcess()

    @Test
    fun rateOpensTheHeadsetsRatingPageAndRemembersIt() {
        val app = ApplicationProvider.getApplicationContext<MomentsApp>()
        // The header's BatteryLevelView gets its size with part home's HOME-tab commit (menu/home_bottom_navigation).
        app.headsetRepo.setLastConnectedHeadsetRateUrl("https://www.vendor.example/nps/jd/feedback?pid=9383")
        startManifestProviders(app)
        connectStandInHeadset()
        val menu = Robolectric.buildActivity(HeadsetActivity::class.java, HeadsetActivity.getIntent(app)).setup().get()
        repeat(100) { idleMain(); Thread.sleep(10) }
        while (shadowOf(menu).nextStartedActivity != null) Unit

        menu.clickText(app.getString(R.string.headset_list_rate_hs, ""), prefix = true)
        val page = shadowOf(menu).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://www.vendor.example/nps/jd/feedback?pid=9383", page.dataString)
        assertTrue(HeadsetNPSRatingManager.headsetHasBeenRated(app.headsetRepo.lastConnectedHeadsetProductId))
    }
}
