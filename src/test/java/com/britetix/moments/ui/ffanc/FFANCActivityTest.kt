package com.britetix.moments.ui.ffanc

import android.view.View
import com.britetix.moments.R
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.connectStandInHeadsetAsTheAppDoes
import com.britetix.moments.ui.composev2.waitForScreen
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 41: personalise ANC, opened from Personalise on a headset not yet personalised, starts at its add page; adding
 * leads to the welcome page. (The level steps need a headset that reports ANC levels and a balance range.) The pages
 * slide in by view animations Robolectric never ends: the test runs the app's test mode (AppInfo.isTesting).
 */
@RunWith(RobolectricTestRunner::class)
class FFANCActivityTest {
    @After
    fun end() {
        AppInfo.isTesting = false
        endHeadsetProcess()
    }

    @Test
    fun addingPersonalisedAncLeadsToTheWelcomePage() {
        AppInfo.isTesting = true
        val app = connectStandInHeadsetAsTheAppDoes()
        val activity = Robolectric.buildActivity(
            FFANCActivity::class.java, FFANCActivity.getIntent(app, FFANCActivity.FFANCUiEntryPoint.PERSONALIZATION),
        ).setup().get()
        waitForScreen { activity.findViewById<View>(R.id.addPersonalizedANCButton) != null }

        activity.findViewById<View>(R.id.addPersonalizedANCButton).performClick()
        waitForScreen { activity.findViewById<View>(R.id.imReadyButton) != null }
    }
}
