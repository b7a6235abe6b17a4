/*
 * Sets the headset's default assistant to ALEXA, opens the voice-assistant screen from its
 * settings intent and waits for both assistant tiles. It then clicks the phone's own assistant and
 * polls the headset until its default is SYSTEM_DEFAULT. Starting from ALEXA means the final value
 * can only come from the click.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.usecases.GetDefaultVoiceAssistantApplicationUseCase
import com.britetix.moments.jabralib.usecases.UpdateDefaultVoiceAssistantApplicationUseCase
import com.britetix.moments.ui.composev2.click
import com.britetix.moments.ui.composev2.nodeWithText
import com.britetix.moments.ui.composev2.voiceassistant.VoiceAssistantActivity.Companion.VoiceAssistantUiEntryPoint
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The voice-assistant screen, opened from its intent with its Hilt view models, lists the assistants
 * the headset offers (the phone's own and Alexa, which its definition declares); choosing the phone's own assistant
 * makes it the headset's default assistant.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceAssistantActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun end() = endHeadsetProcess()

    @Test
    fun choosingThePhoneAssistantSetsItInTheHeadset() {
        connectStandInHeadset()
        val provider = HeadsetManager.deviceProvider
        // Runs before the screen is built, so the screen opens with ALEXA as the headset's
        // default.
        awaitMain(500) { UpdateDefaultVoiceAssistantApplicationUseCase(provider)(VoiceAssistantApplication.ALEXA) }
        val intent = VoiceAssistantActivity.getIntent(context, VoiceAssistantUiEntryPoint.SETTINGS, popOnDisconnect = false)
        val activity = Robolectric.buildActivity(VoiceAssistantActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Tile labels are taken from VoiceAssistantResourceHelper, and nodes are matched on these
        // exact strings.
        val resources = VoiceAssistantResourceHelper.getVoiceAssistantResources()
        val phoneAssistant = resources.voiceAssistantSystemDefault
        // Polls every 10 ms until both the phone-assistant tile and the Alexa tile are on screen,
        // then returns the phone-assistant node. Waiting for Alexa as well checks that the list
        // holds both assistants before the click.
        val tile = awaitMain(500) {
            while (activity.nodeWithText(phoneAssistant) == null || activity.nodeWithText(resources.alexaAssistantSetting) == null) {
                kotlinx.coroutines.delay(10)
            }
            activity.nodeWithText(phoneAssistant)!!
        }
        tile.click()

        awaitMain(500) {
            val default = GetDefaultVoiceAssistantApplicationUseCase(provider)
            // successOrNull gives null when the read has no successful result, which keeps the
            // loop polling.
            while (default()?.successOrNull() != VoiceAssistantApplication.SYSTEM_DEFAULT) kotlinx.coroutines.delay(10)
        }
    }
}
