package com.britetix.moments.ui.spatialsound

import com.britetix.moments.R
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.click
import com.britetix.moments.ui.composev2.connectStandInHeadsetAsTheAppDoes
import com.britetix.moments.ui.composev2.isOn
import com.britetix.moments.ui.composev2.nodeTagged
import com.britetix.moments.ui.composev2.nodeWithText
import com.britetix.moments.ui.composev2.waitFor
import com.britetix.moments.ui.composev2.waitForScreen
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The spatial-sound screen turns spatial sound for media on in the headset, then head tracking. */
@RunWith(RobolectricTestRunner::class)
class SpatialSoundActivityTest {
    private var screen: ActivityController<SpatialSoundActivity>? = null

    @After
    fun end() {
        // the screen goes with the test, so a Compose screen left open cannot hold up the next test class's
        screen?.pause()?.stop()?.destroy()
        endHeadsetProcess()
    }

    /** The media configuration as the headset holds it now. */
    private suspend fun media() = HeadsetManager.connectedDevice!!.spatialSoundHandler.getSpatialSoundConfigurationFromDevice().successOrNull()?.mediaInfo

    @Test
    fun theSwitchTurnsSpatialSoundOnInTheHeadsetAndATileTurnsHeadTrackingOn() {
        val app = connectStandInHeadsetAsTheAppDoes()
        screen = Robolectric.buildActivity(
            SpatialSoundActivity::class.java, SpatialSoundActivity.getIntent(app, SpatialSoundActivity.SpatialSoundEntryPoint.HOME_PAGE, false),
        ).setup()
        val activity = screen!!.get()
        // the first Compose screen of a run loads Compose itself: give it longer than one wait
        repeat(2) { runCatching { waitForScreen { activity.nodeTagged(SWITCH) != null } } }
        waitForScreen { activity.nodeTagged(SWITCH) != null }
        waitFor { media()?.isSpatialSoundEnabled == false }

        activity.nodeTagged(SWITCH)!!.click()
        waitFor { media()?.isSpatialSoundEnabled == true }
        waitForScreen { activity.nodeTagged(SWITCH)!!.isOn }

        // with spatial sound on, the head-tracking tiles show
        val tracking = app.getString(R.string.widget_spatial_sound_tracking_hdr)
        waitForScreen { activity.nodeWithText(tracking) != null }
        activity.nodeWithText(tracking)!!.click()
        waitFor { media()?.isHeadTrackingEnabled == true && media()?.isSpatialSoundEnabled == true }
    }

    private companion object {
        const val SWITCH = "spatial_sound_for_media_hdr_switch"
    }
}
