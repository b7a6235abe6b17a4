/*
 * Opens the wind-mode screen from its Discover intent and waits for its switch node and for the
 * headset to report wind mode off. After clicking the switch, it waits for the headset to report
 * wind mode on and for the switch to show on. Headset state is read by GUID through
 * headsetSetting.
 */
package com.britetix.moments.ui.composev2.windmode

import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.jabralib.headset.settings.WindModeSetting
import com.britetix.moments.ui.composev2.click
import com.britetix.moments.ui.composev2.connectStandInHeadsetAsTheAppDoes
import com.britetix.moments.ui.composev2.headsetSetting
import com.britetix.moments.ui.composev2.isOn
import com.britetix.moments.ui.composev2.nodeTagged
import com.britetix.moments.ui.composev2.waitFor
import com.britetix.moments.ui.composev2.waitForScreen
import com.britetix.moments.ui.composev2.windmode.WindModeActivity.Companion.WindModeUiEntryPoint
import com.britetix.sdk.impl.jni.HeadsetStandIn
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The wind-mode screen, opened from the Discover card, turns wind-noise reduction on in the headset. */
@RunWith(RobolectricTestRunner::class)
class WindModeActivityTest {
    @After
    fun end() = endHeadsetProcess()

    @Test
    fun theSwitchTurnsWindModeOnInTheHeadset() {
        val app = connectStandInHeadsetAsTheAppDoes()
        val activity = Robolectric.buildActivity(
            WindModeActivity::class.java, WindModeActivity.getIntent(app, WindModeUiEntryPoint.DISCOVER, popOnDisconnect = false),
        ).setup().get()
        waitForScreen { activity.nodeTagged(SWITCH) != null }
        // Confirms that the starting state is off, so the later true comes from the click. A null
        // setting also fails this comparison.
        waitFor { headsetSetting<WindModeSetting>(HeadsetStandIn.GUID_WIND_MODE)?.enabled == false }

        activity.nodeTagged(SWITCH)!!.click()
        waitFor { headsetSetting<WindModeSetting>(HeadsetStandIn.GUID_WIND_MODE)?.enabled == true }
        // Checked after the headset change, so the switch has to end up on and stay on, not just
        // flip on the click.
        waitForScreen { activity.nodeTagged(SWITCH)!!.isOn }
    }

    private companion object {
        const val SWITCH = "wind_noise_reduction_title_switch"
    }
}
