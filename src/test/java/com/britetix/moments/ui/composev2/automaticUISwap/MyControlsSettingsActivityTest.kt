/*
 * Opens MyControlsSettingsActivity against a connected headset and flips its tagged switch. The
 * test then reads the automatic UI swap back from the headset's handler, not from the screen. The
 * screen helpers poll the main looper until the switch exists, the headset reports the expected
 * value and the switch shows it.
 */
package com.britetix.moments.ui.composev2.automaticUISwap

import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.click
import com.britetix.moments.ui.composev2.connectStandInHeadsetAsTheAppDoes
import com.britetix.moments.ui.composev2.isOn
import com.britetix.moments.ui.composev2.nodeTagged
import com.britetix.moments.ui.composev2.waitFor
import com.britetix.moments.ui.composev2.waitForScreen
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The button-controls settings screen turns the headset's automatic UI swap on. */
@RunWith(RobolectricTestRunner::class)
class MyControlsSettingsActivityTest {
    @After
    fun end() = endHeadsetProcess()

    @Test
    fun theSwitchTurnsAutomaticUiSwapOnInTheHeadset() {
        val app = connectStandInHeadsetAsTheAppDoes()
        val swap = HeadsetManager.connectedDevice!!.automaticUISwapHandler
        val activity = Robolectric.buildActivity(MyControlsSettingsActivity::class.java, MyControlsSettingsActivity.getIntent(app)).setup().get()
        // The switch appears only once the screen has composed, so the test waits before reading
        // it.
        waitForScreen { activity.nodeTagged(SWITCH) != null }
        // Starting from false in the headset makes the later true a result of the click.
        waitFor { swap.getAutomaticUISwap().successOrNull() == false }

        activity.nodeTagged(SWITCH)!!.click()
        waitFor { swap.getAutomaticUISwap().successOrNull() == true }
        // The headset is set first, then the switch must show on.
        waitForScreen { activity.nodeTagged(SWITCH)!!.isOn }
    }

    private companion object {
        /**
         * The test tag the switch carries on the screen.
         */
        const val SWITCH = "EnableAutomaticUISwapSwitch"
    }
}
