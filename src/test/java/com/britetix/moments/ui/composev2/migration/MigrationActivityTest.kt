/*
 * Opens the forced-migration screen from its home-screen entry intent, presses the store button
 * found by its string resource, and checks the activity it starts. The started intent is read from
 * the application's shadow, so it is recorded even though the click happens inside the activity.
 */
package com.britetix.moments.ui.composev2.migration

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.click
import com.britetix.moments.ui.composev2.idleMain
import com.britetix.moments.ui.composev2.nodeWithText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The forced-migration screen's button sends a user without the new app to its store page. */
@RunWith(RobolectricTestRunner::class)
class MigrationActivityTest {
    @Test
    fun theButtonOpensTheNewAppsStorePage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = MigrationActivity.getIntent(app, MigrationActivity.Companion.MigrationUiEntryPoint.HOME_SCREEN, true)
        val activity = Robolectric.buildActivity(MigrationActivity::class.java, intent).setup().get()
        idleMain()
        activity.nodeWithText(app.getString(R.string.common_go_to_app_store_btn))!!.click()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store page is a VIEW intent on a market: URI naming the new app's package, so any
        // change to that package id breaks this assertion.
        assertEquals("market://details?id=com.britetix.plus", store.dataString)
    }
}
