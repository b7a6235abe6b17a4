package com.britetix.moments.ui.composev2.firmwareupdate

import com.britetix.moments.appservice.AppService
import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.LocalServersRule
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.SppSocketShadow
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.jabralib.linkStandInHeadsetService
import com.britetix.moments.ui.composev2.connectStandInHeadsetAsTheAppDoes
import com.britetix.moments.ui.composev2.click
import com.britetix.moments.ui.composev2.nodeTagged
import com.britetix.moments.ui.composev2.nodeWithText
import com.britetix.moments.ui.composev2.waitForScreen
import com.britetix.moments.ui.composev2.waitForValue
import com.britetix.sdk.impl.jni.HeadsetStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The firmware update as the headset menu opens it, for the connected stand-in headset: the firmware server's
 * newer firmware (stubs/server-data/firmwareinfo_24A7.xml) is offered, and the update runs through the headset service
 * to its end, the headset then running it; a server offering the headset's own version leaves it up to date.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SppSocketShadow::class])
class FWUActivityTest {
    @get:Rule
    val folder = TemporaryFolder()
    @get:Rule
    val servers = LocalServersRule(serveAtStart = false)

    @After
    fun end() = endHeadsetProcess()

    private fun openedWithServer(root: File): FWUActivity {
        servers.serve(root)
        linkStandInHeadsetService(ApplicationProvider.getApplicationContext())
        val app = connectStandInHeadsetAsTheAppDoes()
        waitForTheHeadsetsSetUp(app)
        return Robolectric.buildActivity(FWUActivity::class.java, FWUActivity.getIntent(app)).setup().get()
    }

    @Test
    fun theServersNewerFirmwareIsOfferedAndInstalled() {
        val screen = openedWithServer(File("stubs/server-data"))

        waitForScreen { screen.nodeTagged("fwu_update_available_hdr") != null }
        updateToTheEnd(screen)
        assertEquals("1.1.0", awaitMain(100) { HeadsetManager.connectedDevice!!.firmwareInfoHandler.getCurrentFirmwareVersion().successOrNull() })
    }

    @Test
    fun theHeadsetsOwnVersionOnTheServerIsUpToDate() {
        val info = File("stubs/server-data/firmwareinfo_24A7.xml").readText().replace("1.1.0", HeadsetStandIn.VERSION)
        val screen = openedWithServer(folder.root.also { File(it, "firmwareinfo_24A7.xml").writeText(info) })

        waitForScreen { screen.nodeTagged("fwu_up_to_date_hdr") != null }
    }
}

/** The menus open the update once the app has configured the headset: MomentsApp then starts AppService. */
internal fun waitForTheHeadsetsSetUp(app: Application) =
    waitForValue(3000) { generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == AppService::class.java.name } }

/**
 * Updates as a user does on the offer (update now, agree to the licence), waits for the progress and for the screen to
 * end the update as done (it closes with RESULT_OK once the headset, restarted, is back).
 */
internal fun updateToTheEnd(screen: FWUActivity) {
    waitForValue(3000) { screen.nodeWithText(screen.getString(R.string.fwu_update_now_btn)) }.click()
    waitForScreen { screen.nodeWithText(screen.getString(R.string.fwu_agree_btn)) != null }
    screen.nodeWithText(screen.getString(R.string.fwu_agree_btn))!!.click()
    waitForScreen { screen.nodeTagged("fwu_progress_bar") != null }
    waitForValue(3000) { screen.isFinishing.takeIf { it } }
    assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    // The app's screens then show the update's success until the user closes it (a process-wide flag): closed here.
    FWUStateFlow.getInstance().setShowSuccessDialog(false)
}
