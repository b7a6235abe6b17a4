/*
 * Connects the headset, opens the quick-start guide as if from the menu and waits for a hotspot
 * view tagged NOT_VISITED. Clicking that hotspot must record a start of
 * QuickStartGuidePageActivity. LocalServersRule serves the guide's data locally, and the headset
 * process ends after each test.
 */
package com.britetix.moments.ui.quickstartguide

import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.app.LocalServersRule
import com.britetix.moments.analytics.insights.quickstartguide.QuickStartGuideUsedInsightEvent.OpenedFrom
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.allViews
import com.britetix.moments.ui.composev2.waitForScreen
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The quick-start guide of the connected headset (assets/QuickStartGuide, its hotspot image from the local asset service) opens a page from its hotspot. */
@RunWith(RobolectricTestRunner::class)
class QuickStartGuideActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @get:Rule
    val servers = LocalServersRule()

    @After
    fun end() = endHeadsetProcess()

    @Test
    fun aHotspotOpensItsPage() {
        connectStandInHeadset()
        val activity = Robolectric.buildActivity(QuickStartGuideActivity::class.java, QuickStartGuideActivity.getIntent(context, OpenedFrom.MENU, popOnDisconnect = false)).setup().get()
        // Searches the whole window's view tree afresh on each call, so the wait sees views added
        // after setup.
        fun hotspot() = activity.window.decorView.allViews().firstOrNull { it.tag == QsgBindings.HotspotState.NOT_VISITED }
        waitForScreen { hotspot() != null }
        hotspot()!!.performClick()
        // component?. turns an intent with no component into a failed assertion rather than an
        // exception.
        assertEquals(QuickStartGuidePageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
