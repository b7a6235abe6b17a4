/*
 * Tests the single-voice-assistant settings screen. Each test connects the headset, opens the
 * screen from its settings intent, switches the assistant off and presses OK in the confirmation
 * sheet, then reads Spotify Tap from the headset through GetSpotifyTapEnabledUseCase. The two
 * tests differ only in whether the Spotify package is registered before the screen opens, and that
 * one step decides whether the button goes to Spotify. endHeadsetProcess runs after each test,
 * matching the connectStandInHeadset call each test makes first.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant

import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.jabralib.usecases.GetSpotifyTapEnabledUseCase
import com.britetix.moments.ui.composev2.click
import com.britetix.moments.ui.composev2.isOn
import com.britetix.moments.ui.composev2.nodeTagged
import com.britetix.moments.ui.composev2.nodeWithText
import com.britetix.moments.ui.composev2.waitFor
import com.britetix.moments.ui.composev2.waitForScreen
import com.britetix.moments.ui.composev2.singlevoiceassistant.SingleVoiceAssistantActivity.Companion.SingleVoiceAssistantEntryPoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * On a single-assistant headset, turning the assistant off and confirming in the sheet gives the headset's
 * button to Spotify (Spotify Tap on in the headset).
 */
@RunWith(RobolectricTestRunner::class)
class SingleVoiceAssistantActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun end() = endHeadsetProcess()

    /** Opens the screen from its intent, turns the assistant's switch off and confirms in the sheet. */
    private fun turnTheAssistantOffAndConfirm(): SingleVoiceAssistantActivity {
        val intent = SingleVoiceAssistantActivity.getIntent(context, SingleVoiceAssistantEntryPoint.SETTINGS, popOnDisconnect = false)
        val screen = Robolectric.buildActivity(SingleVoiceAssistantActivity::class.java, intent).setup().get()

        // the switch shows the headset's state: the button is the assistant's while Spotify Tap is off
        waitForScreen { screen.nodeTagged("null_switch")?.isOn == true }
        screen.nodeTagged("null_switch")!!.click()
        // OK is in the sheet that the switch opens, so this click waits for its text to appear
        // instead of clicking at once.
        screen.clickWhenShown(context.getString(R.string.common_ok_btn))
        return screen
    }

    /**
     * Waits until a node with this text is shown, then clicks it. The node is looked up again
     * after the wait because the one found inside the condition isn't kept.
     */
    private fun SingleVoiceAssistantActivity.clickWhenShown(text: String) {
        waitForScreen { nodeWithText(text) != null }
        nodeWithText(text)!!.click()
    }

    @Test
    fun turningTheAssistantOffGivesTheButtonToSpotify() {
        connectStandInHeadset()
        // Registers the Spotify package with Robolectric's package manager before the screen is
        // built, so the screen finds Spotify installed.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.spotify.music" })
        turnTheAssistantOffAndConfirm()

        // The use case is built once and called again on each check of the waitFor condition,
        // until the headset reports true.
        val spotifyTap = GetSpotifyTapEnabledUseCase(HeadsetManager.deviceProvider)
        waitFor { spotifyTap() == true }
    }

    @Test
    fun withoutSpotifyConfirmingLeavesTheButtonTheAssistants() {
        connectStandInHeadset()
        val screen = turnTheAssistantOffAndConfirm()

        // Waiting for the OK text to disappear makes the headset read below happen only after the
        // sheet has closed.
        waitForScreen { screen.nodeWithText(context.getString(R.string.common_ok_btn)) == null }
        // With no Spotify package, confirming must leave Spotify Tap false in the headset. Null
        // would fail the comparison as well.
        assertEquals(false, awaitMain(500) { GetSpotifyTapEnabledUseCase(HeadsetManager.deviceProvider)() })
    }
}
