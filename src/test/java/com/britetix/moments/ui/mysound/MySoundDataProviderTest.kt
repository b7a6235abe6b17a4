/*
 * Builds MySoundDataProvider by hand with real preferences, the headset collector for a missing
 * nearby-devices permission, and a listener that ignores every callback except
 * notifyPlayToneFailed. Both dispatchers are Unconfined, so each onEvent changes flowState on the
 * calling thread and the state can be asserted right away. The test steps through the flow by
 * events and checks the state after each one. Only the tone failure arrives later, so the test
 * polls for it and then dismisses it through the stored callback.
 */
package com.britetix.moments.ui.mysound

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.mysoundlib.sdk.BptaApiProxy
import com.britetix.moments.mysoundlib.sdk.BptaApiProxyImpl
import com.britetix.moments.jabralib.connections.HeadsetInfoCollectorNoneNearbyDevicesPermission
import com.britetix.moments.ui.mysound.soundplayer.DemoTrackSoundPlayer
import com.britetix.moments.uninstalljabraservice.BritetixServiceUninstallChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * MySound's flow as MySoundActivity builds it: the questionnaire (gender, year of birth) leads to the tone
 * test, and a tone that cannot be played (no headset) is reported and sends the flow back to Prepare.
 */
@RunWith(RobolectricTestRunner::class)
class MySoundDataProviderTest {
    /**
     * Stays null until a tone fails. The stored callback lets the test play the user closing the
     * notice.
     */
    private var playToneFailed: (() -> Unit)? = null

    /**
     * Every other callback is a no-op, so prompts such as reset or uninstall do not block the
     * flow.
     */
    private val listener = object : MySoundDataProvider.Listener {
        override fun onFlowStateChanged(flowState: MySoundFlowState) {}
        override fun promptUserToConfirmReset(onUserConfirmed: () -> Unit) {}
        override fun skipMySoundFlow() {}
        override fun onMySoundFlowCompleted() {}
        override fun quitMySoundFlow() {}
        override fun notifySetMySoundGainsFailed(onDismissed: () -> Unit) {}
        override fun notifyEnableMySoundEqualizerFailed(onDismissed: () -> Unit) {}
        override fun showUninstallBritetixServicePrompt(onDismissed: () -> Unit) {}
        // Stores the dismissal callback instead of calling it, so the flow stays on the failed
        // step until the test dismisses it.
        override fun notifyPlayToneFailed(onDismissed: () -> Unit) { playToneFailed = onDismissed }
        override fun notifyPlaytoneModeExited(onDismissed: () -> Unit) {}
        override fun notifyNoResponseDetected(onDismissed: () -> Unit) {}
        override fun notifyOnlyOneEarbudConnected(onDismissed: () -> Unit) {}
    }

    @Test
    fun questionnaireLeadsToTheToneTestAndAToneThatCannotPlayReturnsToPrepare() {
        // The Unconfined dispatchers set here are what make each event's effect visible before
        // onEvent returns.
        val provider = MySoundDataProvider(
            HeadsetInfoCollectorNoneNearbyDevicesPermission(),
            MySoundPreferences(),
            HeadsetPreferences(ApplicationProvider.getApplicationContext()),
            BptaApiProxyImpl(),
            DemoTrackSoundPlayer(),
            BritetixServiceUninstallChecker(),
            listener,
            uiDispatcher = Dispatchers.Unconfined,
            backgroundDispatcher = Dispatchers.Unconfined,
        )
        // init is suspend, and runBlocking waits for it to finish before the state is checked.
        runBlocking { provider.init(MySoundActivity.MySoundEntryPoint.HEADSET_PAGE) }
        assertTrue(provider.flowState is MySoundFlowState.Intro)

        // The first Next leaves the intro.
        provider.onEvent(MySoundEvent.NextClicked)
        // Next waits for a gender.
        provider.onEvent(MySoundEvent.NextClicked)
        // The second Next, given with no gender chosen, leaves the flow on SelectGender.
        assertTrue(provider.flowState is MySoundFlowState.SelectGender)
        provider.onEvent(MySoundEvent.GenderSelected(BptaApiProxy.Gender.FEMALE))
        provider.onEvent(MySoundEvent.NextClicked)
        assertTrue(provider.flowState is MySoundFlowState.SelectYearOfBirth)
        // A fresh MySoundPreferences reads the stored gender, showing the choice was persisted and
        // not only held by the provider.
        assertEquals(BptaApiProxy.Gender.FEMALE, MySoundPreferences().getGender())

        // The age and the year are passed separately. Only the year is checked as stored, and
        // choosing it moves the flow to Prepare.
        provider.onEvent(MySoundEvent.YearOfBirthSelected(BptaApiProxy.Age(40), 1986))
        assertEquals(1986, MySoundPreferences().getYearOfBirth())
        assertTrue(provider.flowState is MySoundFlowState.Prepare)

        // The right ear goes first; with no headset its first tone cannot be played.
        provider.onEvent(MySoundEvent.NextClicked)
        // The failure report may be posted to the main looper, so the loop idles it every 20 ms
        // for up to 10 s before giving up.
        val deadline = System.currentTimeMillis() + 10_000
        while (playToneFailed == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // While the failure notice is pending, the flow still sits in the right-ear test.
        assertTrue(provider.flowState is MySoundFlowState.RightEarTest)
        // Invoking the stored callback stands in for the user dismissing the notice, and this is
        // what sends the flow back to Prepare.
        playToneFailed!!.invoke()
        assertTrue(provider.flowState is MySoundFlowState.Prepare)
    }
}
