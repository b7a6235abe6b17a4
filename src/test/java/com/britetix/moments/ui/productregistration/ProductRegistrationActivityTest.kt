package com.britetix.moments.ui.productregistration

import android.widget.CheckBox
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.LocalServersRule
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.waitForScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** The connected headset is registered with the (local) support service from the filled-in form. */
@RunWith(RobolectricTestRunner::class)
class ProductRegistrationActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    @get:Rule
    val servers = LocalServersRule()

    @After
    fun end() = endHeadsetProcess()

    @Test
    fun theFilledInFormRegistersTheHeadsetAndTheScreenConfirms() {
        connectStandInHeadset()
        val activity = Robolectric.buildActivity(ProductRegistrationActivity::class.java, ProductRegistrationActivity.getIntent(context, false)).setup().get()
        // The form needs the serial number the app reads from the headset while configuring it after the connect.
        waitForScreen { activity.headsetRepo.lastConnectedDeviceSerialNumbers != null }
        val register = activity.findViewById<TextView>(R.id.registerButton)
        waitForScreen { register.text.isNotEmpty() }
        activity.findViewById<TextView>(R.id.firstNameInput).text = "Ada"
        activity.findViewById<TextView>(R.id.lastNameInput).text = "Lovelace"
        activity.findViewById<TextView>(R.id.emailInput).text = "ada@example.org"
        activity.findViewById<TextView>(R.id.contryInput).text = "Denmark"
        activity.findViewById<CheckBox>(R.id.consent).performClick()
        register.performClick()

        // The dialog opens at once; the button's text follows at the next binding pass.
        waitForScreen { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true && register.text.isNotEmpty() }
        assertEquals(context.getString(R.string.device_registration_already_registered), register.text.toString())
    }
}
