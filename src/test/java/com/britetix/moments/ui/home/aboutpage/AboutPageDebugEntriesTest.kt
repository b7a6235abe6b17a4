/*
 * Opens HomeActivity with a headset connected, starts the about page's view model by hand and
 * idles the main looper, then reads the texts of its GenericItemViewModel items. The list must be
 * non-empty, so a page that never filled in cannot pass, and none of its texts may equal any of
 * the five debug entries' strings.
 */
package com.britetix.moments.ui.home.aboutpage

import android.os.Looper
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.home.devicepage.GenericItemViewModel
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The debug entries (logcat, flash firmware, debug settings, headset capabilities, diagnostics) keep their dev-build
 * gate: this is a release build, so HOME's ABOUT tab lists the app's items and none of them.
 */
@RunWith(RobolectricTestRunner::class)
class AboutPageDebugEntriesTest {
    private var homeScreen: ActivityController<HomeActivity>? = null

    @After
    fun end() {
        // The safe call skips close when the activity was never built.
        homeScreen?.close()
        endHeadsetProcess()
    }

    @Test
    fun aboutTabListsNoDebugEntriesInAReleaseBuild() {
        connectStandInHeadset()
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.getIntent(MomentsApp.app)).setup().also { homeScreen = it }.get()
        val about = home.viewModel.getAboutPageViewModel()
        // onStart is called on the view model directly, and the looper is idled so the items are
        // filled in before they are read.
        about.onStart()
        shadowOf(Looper.getMainLooper()).idle()

        val texts = about.items.filterIsInstance<GenericItemViewModel>().map { it.text }
        assertTrue(texts.toString(), texts.isNotEmpty())
        // The debug titles are resolved through the activity, so they are compared in the same
        // locale as the item texts.
        val debugEntries = listOf(R.string.debug_logcat_logs, R.string.debug_flash_firmware, R.string.debug_debug_settings,
            R.string.debug_headset_capabilities, R.string.debug_diagnostics).map { home.getString(it) }
        assertFalse(texts.toString(), texts.any { it in debugEntries })
    }
}
