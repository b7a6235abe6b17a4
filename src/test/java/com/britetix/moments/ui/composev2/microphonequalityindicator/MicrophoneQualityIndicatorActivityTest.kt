package com.britetix.moments.ui.composev2.microphonequalityindicator

import com.britetix.moments.jabralib.headset.settings.MicrophoneQualityIndicatorSetting
import com.britetix.sdk.impl.jni.HeadsetStandIn
import com.britetix.moments.ui.composev2.click
import com.britetix.moments.ui.composev2.connectStandInHeadsetAsTheAppDoes
import com.britetix.moments.ui.composev2.headsetSetting
import com.britetix.moments.ui.composev2.isOn
import com.britetix.moments.ui.composev2.microphonequalityindicator.MicrophoneQualityIndicatorActivity.Companion.MicrophoneQualityIndicatorUiEntryPoint
import com.britetix.moments.ui.composev2.nodeTagged
import com.britetix.moments.ui.composev2.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 47: the microphone-quality indicator screen, opened from Personalise, turns the headset's indicator on. */
@RunWith(RobolectricTestRunner::class)
class MicrophoneQualityIndicatorActivityTest {
    @Test
    fun theSwitchTurnsTheIndicatorOnInTheHeadset() {
        val app = connectStandInHeadsetAsTheAppDoes()
        val activity = Robolectric.buildActivity(
            MicrophoneQualityIndicatorActivity::class.java,
            MicrophoneQualityIndicatorActivity.getIntent(app, MicrophoneQualityIndicatorUiEntryPoint.PERSONALIZATION, popOnDisconnect = false),
        ).setup().get()
        waitFor { activity.nodeTagged("MicrophoneQualityIndicatorEnabled") != null }
        waitFor { setting()?.enabled == false }

        activity.nodeTagged("MicrophoneQualityIndicatorEnabled")!!.click()
        waitFor { setting()?.enabled == true }
        waitFor { activity.nodeTagged("MicrophoneQualityIndicatorEnabled")!!.isOn }
    }

    private suspend fun setting() = headsetSetting<MicrophoneQualityIndicatorSetting>(HeadsetStandIn.GUID_MICROPHONE_QUALITY_INDICATOR)
}
