/*
 * Opens the smart-button screen from its Personalise intent, with the headset connected through
 * connectStandInHeadsetAsTheAppDoes, and acts on its Compose nodes. Results are checked by reading
 * settings back from the headset by GUID through the two suspend helpers at the end, which the
 * waitFor conditions call. One test changes the button's mode. The other types a speed-dial
 * number, saves it, and opens speed dial again to see the stored number shown.
 */
package com.britetix.moments.ui.composev2.smartbutton

import com.britetix.moments.R
import com.britetix.moments.jabralib.endHeadsetProcess
import android.telephony.TelephonyManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.britetix.moments.jabralib.headset.settings.SmartButtonSetting
import com.britetix.moments.jabralib.headset.settings.SpeedDialNumberSetting
import com.britetix.moments.ui.composev2.idleMain
import com.britetix.moments.ui.composev2.semanticsNodes
import com.britetix.moments.ui.composev2.click
import com.britetix.moments.ui.composev2.connectStandInHeadsetAsTheAppDoes
import com.britetix.moments.ui.composev2.headsetSetting
import com.britetix.moments.ui.composev2.nodeWithText
import com.britetix.moments.ui.composev2.smartbutton.SmartButtonActivity.Companion.SmartButtonUiEntryPoint
import com.britetix.moments.ui.composev2.waitFor
import com.britetix.moments.ui.composev2.waitForScreen
import com.britetix.sdk.impl.jni.HeadsetStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The smart-button screen, opened from Personalise, gives the headset's smart button the voice assistant;
 * its speed dial saves a number to the headset.
 */
@RunWith(RobolectricTestRunner::class)
class SmartButtonActivityTest {
    @After
    fun end() = endHeadsetProcess()

    @Test
    fun theVoiceAssistantTileSetsTheHeadsetsSmartButton() {
        val app = connectStandInHeadsetAsTheAppDoes()
        val activity = Robolectric.buildActivity(
            SmartButtonActivity::class.java, SmartButtonActivity.getIntent(app, SmartButtonUiEntryPoint.PERSONALIZATION, popOnDisconnect = false),
        ).setup().get()
        val voiceAssistant = app.getString(R.string.but_config_va)
        waitForScreen { activity.nodeWithText(voiceAssistant) != null }
        // Checks that the headset starts in PLAY_PAUSE, so the later VOICE_ASSISTANT value can
        // only come from the click.
        waitFor { setting()?.mode == SmartButtonSetting.Mode.PLAY_PAUSE }

        activity.nodeWithText(voiceAssistant)!!.click()
        waitFor { setting()?.mode == SmartButtonSetting.Mode.VOICE_ASSISTANT }
    }

    @Test
    fun aSpeedDialNumberSavedReachesTheHeadsetAndShowsWhenTheScreenReopens() {
        val app = connectStandInHeadsetAsTheAppDoes()
        // A phone in the US: the screen detects +1 US.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso("us")
        val activity = Robolectric.buildActivity(
            SmartButtonActivity::class.java, SmartButtonActivity.getIntent(app, SmartButtonUiEntryPoint.PERSONALIZATION, popOnDisconnect = false),
        ).setup().get()
        val speedDial = app.getString(R.string.but_config_speed_dial)
        val title = app.getString(R.string.speed_dial_title)
        // The number field is taken as the first node offering the SetText action, not found by
        // tag or text. Any editable node earlier in the tree would be picked instead.
        fun numberField() = activity.semanticsNodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        // Clicks the speed-dial tile, waits for both the title and the number field, and fails if
        // the error header is showing. It is used twice: once to enter the number, and once after
        // saving to read it back.
        fun openSpeedDial(): SemanticsNode {
            waitForScreen { activity.nodeWithText(speedDial) != null }
            activity.nodeWithText(speedDial)!!.click()
            waitForScreen { activity.nodeWithText(title) != null && numberField() != null }
            assertNull(activity.nodeWithText(app.getString(R.string.common_error_hdr)))
            return numberField()!!
        }

        // Types the national number by invoking the field's SetText action directly. With the SIM
        // country set to us, the number 2125550100 is expected to reach the headset as
        // +12125550100.
        openSpeedDial().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("2125550100"))
        // Lets the main looper process the new text before Save is looked up and clicked.
        idleMain()
        activity.nodeWithText(app.getString(R.string.common_save_btn))!!.click()
        waitFor { speedDialNumber() == "+12125550100" }
        // Saved, the screen closes back to the smart-button screen.
        waitForScreen { activity.nodeWithText(title) == null }

        val shown = openSpeedDial().config[SemanticsProperties.EditableText].text
        // Filtering to digits ignores any formatting in the field. A result of exactly 2125550100
        // means the field shows the number without the 1 of its +1 prefix.
        assertEquals("2125550100", shown.filter(Char::isDigit))
    }

    /**
     * Null when the headset returns no speed-dial setting, which keeps the waitFor comparison
     * false.
     */
    private suspend fun speedDialNumber() = headsetSetting<SpeedDialNumberSetting>(HeadsetStandIn.GUID_SPEED_DIAL_NUMBER)?.getSpeedDialNumber()

    private suspend fun setting() = headsetSetting<SmartButtonSetting>(HeadsetStandIn.GUID_SMART_BUTTON)
}
