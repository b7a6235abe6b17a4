package com.britetix.moments.ui.composev2.smartbutton

import com.britetix.moments.R
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.jabralib.headset.settings.SmartButtonSetting
import com.britetix.moments.ui.composev2.click
import com.britetix.moments.ui.composev2.connectStandInHeadsetAsTheAppDoes
import com.britetix.moments.ui.composev2.headsetSetting
import com.britetix.moments.ui.composev2.nodeWithText
import com.britetix.moments.ui.composev2.smartbutton.SmartButtonActivity.Companion.SmartButtonUiEntryPoint
import com.britetix.moments.ui.composev2.waitFor
import com.britetix.moments.ui.composev2.waitForScreen
import com.britetix.sdk.impl.jni.HeadsetStandIn
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 45: the smart-button screen, opened from Personalise, gives the headset's smart button the voice assistant. */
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
        waitFor { setting()?.mode == SmartButtonSetting.Mode.PLAY_PAUSE }

        activity.nodeWithText(voiceAssistant)!!.click()
        waitFor { setting()?.mode == SmartButtonSetting.Mode.VOICE_ASSISTANT }
    }

    private suspend fun setting() = headsetSetting<SmartButtonSetting>(HeadsetStandIn.GUID_SMART_BUTTON)
}
