package com.britetix.moments.ui.onboarding.connection

import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.MomentsAppLifecycle
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.connectoverview.ConnectOverviewActivity
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.onboarding.connection.livedata.OnboardingContentState
import com.britetix.moments.ui.util.NoAssetsAvailableResolver
import com.britetix.moments.util.NotificationCenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * First-connection onboarding: OnboardingActivity from its intent plays its intro while it waits for the
 * headset; once the stand-in headset has connected through HeadsetManager its "continue" opens home; with no
 * headset the intro ends in the pairing guide, and after a headset connection error on the error page.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {
    private val app = ApplicationProvider.getApplicationContext<MomentsApp>()

    @After
    fun end() = endHeadsetProcess()

    private fun open() =
        Robolectric.buildActivity(OnboardingActivity::class.java, OnboardingActivity.getIntent(app)).setup().get()

    /** The user waits: the clock moves on in half-second steps (the intro is four 3.6 s pages). */
    private fun waitUpTo(seconds: Int, done: () -> Boolean) {
        repeat(seconds * 2) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(10)
        }
    }

    @Test
    fun continueOpensHomeOnceTheHeadsetHasConnected() {
        connectStandInHeadset()
        val onboarding = open()
        val proceed = onboarding.findViewById<TextView>(R.id.connectionProgressText)
        waitUpTo(30) { proceed.isClickable }
        assertEquals(app.getString(R.string.onb_bot_continue), proceed.text.toString())

        proceed.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(onboarding).nextStartedActivity?.component?.className)
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun withNoHeadsetTheIntroEndsInThePairingGuide() {
        val onboarding = open()
        waitUpTo(20) { shadowOf(onboarding).peekNextStartedActivity() != null }
        assertEquals(ConnectOverviewActivity::class.java.name, shadowOf(onboarding).nextStartedActivity?.component?.className)
        assertTrue(onboarding.findViewById<TextView>(R.id.connectionProgressText).isClickable.not())
    }

    @Test
    fun onlineAnEarlierAssetsFailureIsNotReportedAgainWhenTheAppComesBack() {
        // The phone is online (Robolectric's default network): the headset is retried at once and the notice was seen.
        NoAssetsAvailableResolver.resolve()
        NotificationCenter.clearPendingNotifications()
        val onboarding = open()
        MomentsAppLifecycle.onApplicationStarted()
        waitUpTo(20) { shadowOf(onboarding).peekNextStartedActivity() != null }
        assertEquals(ConnectOverviewActivity::class.java.name, shadowOf(onboarding).nextStartedActivity?.component?.className)
    }

    @Test
    fun aHeadsetConnectionErrorEndsOnTheErrorPageInsteadOfThePairingGuide() {
        val onboarding = open()
        NotificationCenter.post(NotificationCenter.Type.HEADSET_CONNECTION_ERROR)
        waitUpTo(20) { onboarding.contentState.value is OnboardingContentState.EndState }
        assertEquals(OnboardingContentState.EndState.UnknownError, onboarding.contentState.value)
        assertNull(shadowOf(onboarding).nextStartedActivity)
    }
}
