package com.britetix.moments.ui.debug.firmware

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.app.AlertDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import kotlinx.coroutines.delay
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.firmwareupdate.FWUActivity
import com.britetix.moments.ui.composev2.firmwareupdate.state.Firmware
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow
import com.britetix.stubs.server.LocalServers
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Flash a chosen firmware: the screen lists the versions the QA firmware server (its local replacement) has for the
 * connected headset; the one picked and confirmed opens the firmware update in its FIRMWARE_CHANGE flow.
 */
@RunWith(RobolectricTestRunner::class)
class FWUChangeVersionActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = LocalServers.start(File("stubs/server-data"))
        System.setProperty("moments.server.url", LocalServers.urlOf(server))
    }

    @After
    fun end() {
        endHeadsetProcess()
        server.stop(0)
        System.clearProperty("moments.server.url")
    }

    @Test
    fun listsTheServersVersionsAndFlashesThePickedOne() {
        connectStandInHeadset()
        val activity = Robolectric.buildActivity(
            FWUChangeVersionActivity::class.java,
            Intent(MomentsApp.app, FWUChangeVersionActivity::class.java),
        ).setup().get()

        // stubs/server-data/intfw/24A7/vlist.txt: 1.0.0, 1.1.0, 1.2.0
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("1.1.0")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("1.1.0").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = awaitMain(1000) {
            var started: Intent? = null
            while (started == null) started = shadowOf(activity).nextStartedActivity ?: run { delay(10); null }
            started
        }
        assertEquals(FWUActivity::class.java.name, next.component!!.className)
        assertEquals(FirmwareFlow.FIRMWARE_CHANGE, next.getSerializableExtra(FWUActivity.UI_ENTRY_POINT))
        assertEquals("1.1.0", next.getParcelableExtra<Firmware>(FWUActivity.FORCE_NEW_FIRMWARE)!!.version)
    }
}
