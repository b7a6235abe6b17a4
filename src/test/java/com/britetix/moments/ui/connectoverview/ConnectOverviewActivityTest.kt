/*
 * Builds the pairing overview from ConnectOverviewActivity.getIntent and checks which activity it
 * starts next. With a headset connected, a dialog is shown once the main looper is idle, and its
 * positive button leads to HomeActivity. Without a connection, the deviceNotInListBtn view leads
 * to UnsupportedDevicesActivity.
 */
package com.britetix.moments.ui.connectoverview

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.unsupporteddevices.UnsupportedDevicesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The pairing overview greets a connected headset and goes home; a headset that isn't listed leads to the unsupported-headset help. */
@RunWith(RobolectricTestRunner::class)
class ConnectOverviewActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun end() = endHeadsetProcess()

    @Test
    fun aConnectedHeadsetIsGreetedAndOkGoesHome() {
        connectStandInHeadset()
        val activity = Robolectric.buildActivity(ConnectOverviewActivity::class.java, ConnectOverviewActivity.getIntent(context, true, false)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // getLatestAlertDialog returns the last dialog shown, and the idle just before this call
        // lets the connected-headset dialog appear.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The looper is idled again after the click so the start of the home activity is recorded
        // before it is read.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun deviceNotInListOpensTheUnsupportedHeadsets() {
        // No headset is connected in this test, and the button is clicked straight after setup
        // without idling the looper.
        val activity = Robolectric.buildActivity(ConnectOverviewActivity::class.java, ConnectOverviewActivity.getIntent(context, true, false)).setup().get()
        activity.findViewById<View>(R.id.deviceNotInListBtn).performClick()
        assertEquals(UnsupportedDevicesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
