package com.britetix.moments.ui.home.aboutpage

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.app.startManifestProviders
import com.britetix.moments.jabralib.connectStandInHeadsetPastOnboarding
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.clickText
import com.britetix.moments.ui.composev2.waitForScreen
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.composev2.viewWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The ABOUT tab of ui.home.HomeActivity under MomentsApp, with the stand-in headset connected as the app connects it. */
@RunWith(RobolectricTestRunner::class)
class AboutPageTest {
    private val app = ApplicationProvider.getApplicationContext<MomentsApp>()

    private lateinit var homeScreen: ActivityController<HomeActivity>

    @After
    fun end() {
        // the user leaves home (its view models stop listening to the headset)
        homeScreen.pause().stop().destroy()
        endHeadsetProcess()
    }

    private fun aboutTab(): HomeActivity {
        startManifestProviders(app)
        connectStandInHeadsetPastOnboarding()
        // a user who has allowed notifications (else Home opens the notification permission screen, as it opens the
        // onboarding for a user not past it, when its checks on the connection end, which on a slow machine comes
        // after a row's tap, and that screen, not the row's page, is the last one started)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // the app's own configuring jobs on connect store the headset's rate pages
        waitForScreen { SharedPrefsAppRepo().rateAppUrl != null }
        homeScreen = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.getIntent(app)).setup()
        val home = homeScreen.get()
        home.findViewById<View>(R.id.action_about).performClick()
        // the rows that need the headset's name (rate this app) come with its connection
        waitForScreen { home.window.decorView.viewWithText(app.getString(R.string.rate_this_app)) != null }
        while (shadowOf(home).nextStartedActivity != null) Unit
        return home
    }

    /** The web page the row opened: a view intent with a web address. */
    private fun HomeActivity.opened(): Intent = shadowOf(this).nextStartedActivity.also {
        assertEquals(Intent.ACTION_VIEW, it.action)
        assertEquals("https", it.data!!.scheme)
    }

    // the rows take one tap per 400 ms (TimeToken): a user's next tap comes later
    private fun nextTap() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun privacyAndLegalOpenTheirPagesAndBuyOnlineTheHeadsetsStoreWithTheCampaign() {
        val home = aboutTab()
        home.clickText(app.getString(R.string.privacy_policy))
        assertEquals(app.getString(R.string.privacy_policy_url), home.opened().dataString)
        nextTap()
        home.clickText(app.getString(R.string.legal_disclaimer))
        assertEquals(app.getString(R.string.legal_disclaimer_url), home.opened().dataString)
        nextTap()
        home.clickText(app.getString(R.string.device_store))
        val store = home.opened().data!!
        // the connected headset's store link (its definition's deviceLink), through AboutPageComponent.getOnlineStoreUrl
        assertEquals(app.getString(R.string.device_store_link_titan), store.buildUpon().clearQuery().build().toString())
        assertEquals("cta_buy-acme-online", store.getQueryParameter("utm_campaign"))
    }

    @Test
    fun rateTheAppOpensTheRatePageTheHeadsetGaveAndRemembersTheRating() {
        val home = aboutTab()
        home.clickText(app.getString(R.string.rate_this_app))
        val page = home.opened().data!!
        assertEquals(SharedPrefsAppRepo().rateAppUrl, page.toString())
        assertEquals(app.packageName, page.getQueryParameter("appname"))
        assertTrue(SharedPrefsAppRepo().appRated)
    }
}
