package com.britetix.moments.ui.soundmodecarousel

import android.widget.RadioButton
import android.widget.RadioGroup
import com.britetix.moments.R
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.jabralib.headset.features.AmbienceMode.Settings
import com.britetix.moments.ui.composev2.connectStandInHeadsetAsTheAppDoes
import com.britetix.moments.ui.composev2.waitFor
import com.britetix.moments.ui.composev2.waitForScreen
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The sound modes the headset's button steps through. The screen shows the headset's loop (off, HearThrough,
 * ANC) and the HearThrough-and-ANC choice becomes the headset's loop. The stand-in headset offers its ambience modes
 * (the loop steps through them) where britetix.standin.ambiencemodes is set.
 */
@RunWith(RobolectricTestRunner::class)
class SoundModeCarouselActivityTest {
    @After
    fun end() {
        endHeadsetProcess()
        System.clearProperty(AMBIENCE_MODES)
    }

    @Test
    fun theChosenLoopGoesToTheHeadset() {
        System.setProperty(AMBIENCE_MODES, "true")
        val app = connectStandInHeadsetAsTheAppDoes()
        val activity = Robolectric.buildActivity(SoundModeCarouselActivity::class.java, SoundModeCarouselActivity.getIntent(app)).setup().get()
        val choices = activity.findViewById<RadioGroup>(R.id.callEqualizerRadioGroup)
        // the choices: HearThrough and off; ANC and HearThrough; all three
        waitForScreen { (choices.getChildAt(2) as RadioButton).isChecked }

        choices.getChildAt(1).performClick()
        waitFor { HeadsetManager.connectedDevice!!.ambienceCarouselHandler.getAmbienceModeLoop() == listOf(Settings.HEARTHROUGH, Settings.ANC) }
    }

    private companion object {
        const val AMBIENCE_MODES = "britetix.standin.ambiencemodes"
    }
}
