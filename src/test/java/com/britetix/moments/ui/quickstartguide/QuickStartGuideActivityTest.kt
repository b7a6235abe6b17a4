package com.britetix.moments.ui.quickstartguide

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.analytics.insights.quickstartguide.QuickStartGuideUsedInsightEvent.OpenedFrom
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.stubs.server.LocalServers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Job 64: the quick-start guide of the connected headset (assets/QuickStartGuide, its hotspot image from the local asset service) opens a page from its hotspot. */
@RunWith(RobolectricTestRunner::class)
class QuickStartGuideActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    private val server = LocalServers.start(File("stubs/server-data")).also { System.setProperty("moments.server.url", LocalServers.urlOf(it)) }

    @After
    fun end() {
        endHeadsetProcess()
        server.stop(0)
    }

    private fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun aHotspotOpensItsPage() {
        connectStandInHeadset()
        val activity = Robolectric.buildActivity(QuickStartGuideActivity::class.java, QuickStartGuideActivity.getIntent(context, OpenedFrom.MENU, popOnDisconnect = false)).setup().get()
        var hotspot: View? = null
        repeat(500) {
            if (hotspot == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
                hotspot = all(activity.window.decorView).firstOrNull { it.tag == QsgBindings.HotspotState.NOT_VISITED }
            }
        }
        hotspot!!.performClick()
        assertEquals(QuickStartGuidePageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
