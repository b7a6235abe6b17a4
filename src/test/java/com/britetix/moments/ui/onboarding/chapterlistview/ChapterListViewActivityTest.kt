package com.britetix.moments.ui.onboarding.chapterlistview

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.mysound.UiEntryPoint
import com.britetix.moments.ui.notificationpermission.NotificationPermissionOnboardingActivity
import com.britetix.moments.ui.quickstartguide.QuickStartGuideActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 8: the setup checklist shows the connected headset's chapters, opens one, and skipping goes on. */
@RunWith(RobolectricTestRunner::class)
class ChapterListViewActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @After
    fun end() = endHeadsetProcess()

    private fun open() = Robolectric.buildActivity(ChapterListViewActivity::class.java, ChapterListViewActivity.getIntent(context, UiEntryPoint.ONBOARDING)).setup().get()

    /** Runs the main looper until the screen shows the text (the chapters are read on the IO dispatcher). */
    private fun ChapterListViewActivity.awaitText(text: String): View {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            window.decorView.withText(text)?.let { return it }
            Thread.sleep(10)
        }
        fun texts(v: View): List<String> = (if (v is TextView) listOf(v.text.toString()) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
        throw AssertionError("the checklist never shows \"$text\": ${texts(window.decorView)}")
    }

    @Test
    fun theHeadsetsOnlyChapterOpensWithHomeAndSkipGoesToNotifications() {
        connectStandInHeadset()
        val activity = open()
        // The stand-in headset (9383) offers one chapter, the quick-start guide: the single-chapter layout.
        activity.awaitText(context.getString(R.string.setup_qsg_hdr))
        activity.findViewById<View>(R.id.exploreButton).performClick()
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
        assertEquals(listOf(HomeActivity::class.java.name, QuickStartGuideActivity::class.java.name), started.sorted())

        val again = open()
        again.awaitText(context.getString(R.string.setup_qsg_hdr))
        again.findViewById<View>(R.id.skipButton).performClick()
        assertEquals(NotificationPermissionOnboardingActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }

    @Test
    fun withNoHeadsetThereIsNothingToSetUpAndHomeOpens() {
        val activity = open()
        var next: android.content.Intent? = null
        repeat(500) { if (next == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); next = shadowOf(activity).nextStartedActivity } }
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
    }
}
