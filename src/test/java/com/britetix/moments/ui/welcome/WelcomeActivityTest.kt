package com.britetix.moments.ui.welcome

import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.allViews
import com.britetix.moments.ui.composev2.voiceassistant.VoiceAssistantActivity
import com.britetix.moments.ui.connectoverview.ConnectOverviewActivity
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * "get started" on the welcome screen leads to the voice-assistant choice with the headset (it offers Alexa)
 * connected, to pairing without one.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Takes the first MaterialButton in allViews order, so this relies on get-started coming first
     * in the view tree.
     */
    private fun WelcomeActivity.getStarted() = window.decorView.allViews().filterIsInstance<MaterialButton>().first()

    @After
    fun end() = endHeadsetProcess()

    @Test
    fun getStartedWithTheAlexaHeadsetConnectedOpensTheAssistantChoice() {
        // Connected before the activity is built, so the screen already sees the headset when the
        // click is handled.
        connectStandInHeadset()
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java, WelcomeActivity.getIntent(context)).setup().get()
        activity.getStarted().performClick()
        assertEquals(VoiceAssistantActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun getStartedWithoutAHeadsetOpensPairing() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java, WelcomeActivity.getIntent(context)).setup().get()
        activity.getStarted().performClick()
        assertEquals(ConnectOverviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
