package com.britetix.moments.ui.productregistration

import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.stubs.server.LocalServers
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/** Job 63: the connected headset is registered with the (local) support service from the filled-in form. */
@RunWith(RobolectricTestRunner::class)
class ProductRegistrationActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = LocalServers.start(File("stubs/server-data"))
        System.setProperty("moments.server.url", LocalServers.urlOf(server))
    }

    @After
    fun stopServer() = server.stop(0)

    @After
    fun end() = endHeadsetProcess()

    private fun idleUntil(done: () -> Boolean) {
        repeat(500) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertTrue(done())
    }

    @Test
    fun theFilledInFormRegistersTheHeadsetAndTheScreenConfirms() {
        connectStandInHeadset()
        val activity = Robolectric.buildActivity(ProductRegistrationActivity::class.java, ProductRegistrationActivity.getIntent(context, false)).setup().get()
        // The form needs the serial number the app reads from the headset while configuring it after the connect.
        idleUntil { activity.headsetRepo.lastConnectedDeviceSerialNumbers != null }
        val register = activity.findViewById<TextView>(R.id.registerButton)
        idleUntil { register.text.isNotEmpty() }
        activity.findViewById<TextView>(R.id.firstNameInput).text = "Ada"
        activity.findViewById<TextView>(R.id.lastNameInput).text = "Lovelace"
        activity.findViewById<TextView>(R.id.emailInput).text = "ada@example.org"
        activity.findViewById<TextView>(R.id.contryInput).text = "Denmark"
        activity.findViewById<CheckBox>(R.id.consent).performClick()
        register.performClick()

        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(context.getString(R.string.device_registration_already_registered), register.text.toString())
    }
}
