package com.britetix.moments.ui.debug.firmware

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.britetix.moments.app.LocalServersRule
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.SppSocketShadow
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.linkStandInHeadsetService
import kotlinx.coroutines.delay
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.click
import com.britetix.moments.ui.composev2.firmwareupdate.FWUActivity
import com.britetix.moments.ui.composev2.firmwareupdate.updateToTheEnd
import com.britetix.moments.ui.composev2.firmwareupdate.waitForTheHeadsetsSetUp
import com.britetix.moments.ui.composev2.nodeTagged
import com.britetix.moments.ui.composev2.semanticsNodes
import com.britetix.moments.ui.composev2.waitForScreen
import com.britetix.sdk.impl.jni.HeadsetStandIn
import com.britetix.moments.ui.composev2.firmwareupdate.state.Firmware
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Flash a chosen firmware: the screen lists the versions the QA firmware server (its local replacement) has for the
 * connected headset; the one picked and confirmed opens the firmware update in its FIRMWARE_CHANGE flow, which offers
 * it (the production server offering nothing newer) and installs it from the QA server's root.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SppSocketShadow::class])
class FWUChangeVersionActivityTest {
    /**
     * Holds a copy of the stub server data, so the version rewrite in startServer never touches
     * the checked-in stub files.
     */
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * Nothing is served at start, so the servers only ever serve the copy after startServer has
     * edited it.
     */
    @get:Rule
    val servers = LocalServersRule(serveAtStart = false)

    @Before
    fun startServer() {
        // The production server's latest firmware is the headset's own version.
        val root = File("stubs/server-data").copyRecursively(folder.root).let { folder.root }
        File(root, "firmwareinfo_24A7.xml").apply { writeText(readText().replace("1.1.0", HeadsetStandIn.VERSION)) }
        servers.serve(root)
    }

    @After
    fun end() = endHeadsetProcess()

    @Test
    fun listsTheServersVersionsAndFlashesThePickedOne() {
        linkStandInHeadsetService(MomentsApp.app)
        connectStandInHeadset()
        waitForTheHeadsetsSetUp(MomentsApp.app)
        val activity = Robolectric.buildActivity(
            FWUChangeVersionActivity::class.java,
            Intent(MomentsApp.app, FWUChangeVersionActivity::class.java),
        ).setup().get()

        // The list's first row (stubs/server-data/intfw/24A7/vlist.txt names what the QA root holds)
        fun firstRow() = activity.semanticsNodes().firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { Regex("""\d+(\.\d+)+""").matches(it.text) } == true
        }
        // Rows arrive from the server asynchronously; a row counts once its text matches the
        // pattern, such as "1.2.3" (digits, then one or more dot-digit groups), while a bare "1"
        // does not.
        waitForScreen { firstRow() != null }
        val picked = firstRow()!!.config[SemanticsProperties.Text].single().text
        firstRow()!!.click()
        // Idling the main looper lets the click's dialog appear before it is fetched as the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Polls every 10 ms for a started activity, within awaitMain's bound of 1000.
        val next = awaitMain(1000) {
            var started: Intent? = null
            while (started == null) started = shadowOf(activity).nextStartedActivity ?: run { delay(10); null }
            started
        }
        assertEquals(FWUActivity::class.java.name, next.component!!.className)
        assertEquals(FirmwareFlow.FIRMWARE_CHANGE, next.getSerializableExtra(FWUActivity.UI_ENTRY_POINT))
        assertEquals(picked, next.getParcelableExtra<Firmware>(FWUActivity.FORCE_NEW_FIRMWARE)!!.version)

        val update = Robolectric.buildActivity(FWUActivity::class.java, next).setup().get()
        waitForScreen { update.nodeTagged("fwu_update_available_hdr") != null }
        updateToTheEnd(update)
        // Read back from the headset after the update, so the check shows the picked firmware was
        // installed, not only offered.
        assertEquals(picked, awaitMain(100) { HeadsetManager.connectedDevice!!.firmwareInfoHandler.getCurrentFirmwareVersion().successOrNull() })
    }
}
