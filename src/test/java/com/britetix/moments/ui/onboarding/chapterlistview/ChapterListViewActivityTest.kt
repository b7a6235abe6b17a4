package com.britetix.moments.ui.onboarding.chapterlistview

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.mysound.UiEntryPoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 8: the setup checklist with nothing to set up (no headset) goes on to home. */
@RunWith(RobolectricTestRunner::class)
class ChapterListViewActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun end() = endHeadsetProcess()

    private fun open() = Robolectric.buildActivity(ChapterListViewActivity::class.java, ChapterListViewActivity.getIntent(context, UiEntryPoint.ONBOARDING)).setup().get()

    @Test
    fun withNoHeadsetThereIsNothingToSetUpAndHomeOpens() {
        val activity = open()
        var next: android.content.Intent? = null
        repeat(500) { if (next == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); next = shadowOf(activity).nextStartedActivity } }
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
    }
}
