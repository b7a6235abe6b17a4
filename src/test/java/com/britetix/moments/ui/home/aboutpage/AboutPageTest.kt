package com.britetix.moments.ui.home.aboutpage

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.app.startManifestProviders
import com.britetix.moments.ui.clickText
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.home.SelectedPage
import com.britetix.moments.ui.idleMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ABOUT tab of ui.home.HomeActivity, opened from its intent under MomentsApp. */
@RunWith(RobolectricTestRunner::class)
class AboutPageTest {
    private val app = ApplicationProvider.getApplicationContext<MomentsApp>()

    private fun aboutTab(): HomeActivity {
        // The home layout's bottom navigation gets its menu (menu/home_bottom_navigation) from part home; until then Home can't open.
        startManifestProviders(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.getIntent(app)).setup().get()
        idleMain()
        home.viewModel.selectedPage.setPage(SelectedPage.Page.ABOUT)
        repeat(50) { idleMain(); Thread.sleep(10) }
        while (shadowOf(home).nextStartedActivity != null) Unit
        return home
    }

    private fun HomeActivity.opened(): Intent = shadowOf(this).nextStartedActivity.also { assertEquals(Intent.ACTION_VIEW, it.action) }

    @Test
    fun job30_privacyAndLegalOpenTheirPagesAndBuyOnlineTheStoreWithTheCampaign() {
        val home = aboutTab()
        home.clickText(app.getString(R.string.privacy_policy))
        assertEquals(app.getString(R.string.privacy_policy_url), home.opened().dataString)
        home.clickText(app.getString(R.string.legal_disclaimer))
        assertEquals(app.getString(R.string.legal_disclaimer_url), home.opened().dataString)
        home.clickText(app.getString(R.string.device_store))
        val store = home.opened().data!!
        assertEquals(app.getString(R.string.britetix_dot_com_url), store.buildUpon().clearQuery().build().toString())
        assertEquals("cta_buy-acme-online", store.getQueryParameter("utm_campaign"))
    }

    @Test
    fun job31_rateTheAppOpensTheRatePageAndRemembersTheRating() {
        app.headsetRepo.setLastConnectedHeadsetId("30-50-75-00-00-01")
        app.headsetRepo.setNameForId("30-50-75-00-00-01", "Titan 9383")
        SharedPrefsAppRepo().setRateAppUrl("https://www.vendor.example/rate/soundplus")
        val home = aboutTab()
        home.clickText(app.getString(R.string.rate_this_app))
        assertEquals("https://www.vendor.example/rate/soundplus", home.opened().dataString)
        assertTrue(SharedPrefsAppRepo().appRated)
    }
}
