/*
 * Opens ChapterListViewActivity for an entry point through its getIntent. connectStandInHeadset
 * supplies the headset whose chapters are read and listed. awaitText keeps the main looper running
 * and scrolls until a row appears. Which chapters were tapped is kept in HeadsetPreferences per
 * product id, and the value-pack test presets those marks before opening the screen.
 * endHeadsetProcess after each test stops the headset process.
 */
package com.britetix.moments.ui.onboarding.chapterlistview

import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.scrolledToText
import com.britetix.moments.ui.composev2.viewWithText
import com.britetix.moments.ui.composev2.waitForScreen
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.mysound.UiEntryPoint
import com.britetix.moments.ui.quickstartguide.QuickStartGuideActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The setup checklist of the connected headset's chapters; with no headset, nothing to set up. */
@RunWith(RobolectricTestRunner::class)
class ChapterListViewActivityTest {
    /**
     * The application context, used for intents, strings and preferences.
     */
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Runs after every test, including the one that never connects a headset.
     */
    @After
    fun end() = endHeadsetProcess()

    /**
     * ONBOARDING is the default entry, which the first and last tests use.
     */
    private fun open(entry: UiEntryPoint = UiEntryPoint.ONBOARDING) =
        Robolectric.buildActivity(ChapterListViewActivity::class.java, ChapterListViewActivity.getIntent(context, entry)).setup().get()

    /**
     * Runs the main looper until the screen shows the text (the chapters are read on the IO dispatcher), scrolling the
     * list on as a user looking for a row further down.
     */
    private fun ChapterListViewActivity.awaitText(text: String): View {
        // waitForScreen returns once scrolledToText reports the text, so the !! below expects the
        // view to be found afterwards.
        waitForScreen { scrolledToText(text) }
        return window.decorView.viewWithText(text)!!
    }

    @Test
    fun theHeadsetsChaptersAreListedAndATappedChapterOpensItsScreen() {
        connectStandInHeadset()
        val activity = open()
        // the stand-in headset (9383) has several chapters: the list layout, each row opens its chapter
        val row = activity.awaitText(context.getString(R.string.setup_qsg_hdr)).parent as ViewGroup
        // Opened from plain onboarding, the explore button stays hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.exploreButton).visibility)
        // The row's first child is clicked, and it is expected to start the quick start guide.
        row.getChildAt(0).performClick()
        assertEquals(QuickStartGuideActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun fromTheValuePackTheOneChapterLeftIsExploredAboveHome() {
        val device = connectStandInHeadset()
        // The product id is the key the chapter-tapped marks are stored under.
        val id = device.productId.asString()
        val prefs = HeadsetPreferences(context)
        // Marks every chapter except the quick start guide as tapped, leaving exactly one
        // untapped.
        ChapterItems.values().filter { it != ChapterItems.QUICK_START_GUIDE }.forEach { prefs.setChapterBeenTappedForProductId(id, it) }
        val activity = open(UiEntryPoint.ONBOARDING_VALUE_PACK)
        activity.awaitText(context.getString(R.string.setup_qsg_hdr))
        val explore = activity.findViewById<View>(R.id.exploreButton)
        // With one chapter left, the value-pack entry shows the explore button.
        assertEquals(View.VISIBLE, explore.visibility)
        explore.performClick()
        // The seedless sequence pops each recorded started activity until nextStartedActivity
        // returns null. The names are sorted so the order of the two starts is not checked.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
        assertEquals(listOf(HomeActivity::class.java.name, QuickStartGuideActivity::class.java.name), started.sorted())
        // Exploring also marks the remaining chapter as tapped.
        assertTrue(prefs.getChapterBeenTappedForProductId(id, ChapterItems.QUICK_START_GUIDE))
    }

    @Test
    fun withNoHeadsetThereIsNothingToSetUpAndHomeOpens() {
        val activity = open()
        // peekNextStartedActivity leaves the recorded intent in place, so the next line can still
        // take it.
        waitForScreen { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
