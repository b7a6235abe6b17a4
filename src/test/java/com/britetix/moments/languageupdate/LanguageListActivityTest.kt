package com.britetix.moments.languageupdate

import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.app.LocalServersRule
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.SppSocketShadow
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.linkStandInHeadsetService
import com.britetix.moments.ui.composev2.firmwareupdate.updateToTheEnd
import com.britetix.moments.ui.composev2.firmwareupdate.waitForTheHeadsetsSetUp
import com.britetix.sdk.impl.jni.HeadsetFirmware
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.firmwareupdate.FWUActivity
import com.britetix.moments.ui.composev2.firmwareupdate.state.Firmware
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow
import com.britetix.moments.ui.globalsettings.awaitText
import com.britetix.moments.ui.globalsettings.open
import com.britetix.moments.ui.globalsettings.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The voice-guidance languages the firmware server lists for the connected headset; choosing one opens the
 * firmware update for that language (FWUActivity with FirmwareFlow.LANGUAGE_CHANGE), which installs its image on the
 * headset.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SppSocketShadow::class])
class LanguageListActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    @get:Rule
    val servers = LocalServersRule()

    @After
    fun end() = endHeadsetProcess()

    @Test
    fun choosingALanguageInstallsIt() {
        // The headset runs the server's latest firmware, whose language images the server offers.
        HeadsetFirmware.version = "1.1.0"
        linkStandInHeadsetService(context)
        connectStandInHeadset()
        waitForTheHeadsetsSetUp(context)
        // open and awaitText are shared screen helpers; the list is filled from what the firmware
        // server offers for the connected headset.
        val screen = open(LanguageListActivity::class.java, LanguageListActivity.getIntent(context))

        tap(screen.awaitText("Deutsch"))

        // The list's next start is read as a for-result start, which gives the started intent in
        // next.intent.
        val next = shadowOf(screen).nextStartedActivityForResult
        assertEquals(FWUActivity::class.java.name, next.intent.component?.className)
        assertEquals(FirmwareFlow.LANGUAGE_CHANGE, next.intent.getSerializableExtra(FWUActivity.UI_ENTRY_POINT))
        // The Firmware passed as FORCE_NEW_FIRMWARE must carry the language code the test expects
        // for the chosen row, 1031.
        assertEquals(1031, next.intent.getParcelableExtra<Firmware>(FWUActivity.FORCE_NEW_FIRMWARE)?.languageCode)

        // updateToTheEnd drives the update activity, built from the same intent, until the update
        // completes.
        updateToTheEnd(Robolectric.buildActivity(FWUActivity::class.java, next.intent).setup().get())
        // The headset's current language is read back through the connected device's language info
        // handler, within a bound of 100.
        assertEquals("Deutsch", awaitMain(100) { HeadsetManager.connectedDevice!!.languageInfoHandler.getCurrentLanguage().successOrNull() })
    }

    @Test
    fun withoutAHeadsetTheListCloses() {
        val screen = open(LanguageListActivity::class.java, LanguageListActivity.getIntent(context))

        assertTrue(screen.isFinishing)
    }
}
