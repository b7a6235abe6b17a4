package com.britetix.moments.ui.composev2.firmwareupdate

import com.britetix.moments.appservice.AppService
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.connectStandInHeadsetAsTheAppDoes
import com.britetix.moments.ui.composev2.nodeTagged
import com.britetix.moments.ui.composev2.waitForScreen
import com.britetix.moments.ui.composev2.waitForValue
import com.britetix.sdk.impl.jni.HeadsetStandIn
import com.britetix.stubs.server.LocalServers
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Job 37: the firmware update as the headset menu opens it, for the connected stand-in headset: the firmware server's
 * newer firmware (stubs/server-data/firmwareinfo_24A7.xml) is offered; a server offering the headset's own version
 * leaves it up to date.
 */
@RunWith(RobolectricTestRunner::class)
class FWUActivityTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: HttpServer

    @After
    fun end() {
        endHeadsetProcess()
        server.stop(0)
        System.clearProperty("moments.server.url")
    }

    private fun openedWithServer(root: File): FWUActivity {
        server = LocalServers.start(root).also { System.setProperty("moments.server.url", LocalServers.urlOf(it)) }
        val app = connectStandInHeadsetAsTheAppDoes()
        // The menus open the screen once the app has configured the headset: MomentsApp then starts AppService.
        waitForValue(3000) { generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == AppService::class.java.name } }
        return Robolectric.buildActivity(FWUActivity::class.java, FWUActivity.getIntent(app)).setup().get()
    }

    @Test
    fun theServersNewerFirmwareIsOffered() {
        val screen = openedWithServer(File("stubs/server-data"))

        waitForScreen { screen.nodeTagged("fwu_update_available_hdr") != null }
    }

    @Test
    fun theHeadsetsOwnVersionOnTheServerIsUpToDate() {
        val info = File("stubs/server-data/firmwareinfo_24A7.xml").readText().replace("1.1.0", HeadsetStandIn.VERSION)
        val screen = openedWithServer(folder.root.also { File(it, "firmwareinfo_24A7.xml").writeText(info) })

        waitForScreen { screen.nodeTagged("fwu_up_to_date_hdr") != null }
    }
}
