/*
 * Opens BluetoothConnectionsActivity from the personalization entry point against a connected
 * headset. The test checks that the auto-reconnect switch starts on and that both phone names are
 * listed. It then turns the switch off through the confirmation dialog and reads the headset's
 * connection-mode setting directly from the device. The shared helpers find nodes in every window
 * of the activity, so the dialog's disable button is found the same way as the screen's own nodes.
 */
package com.britetix.moments.ui.composev2.bluetoothconnections

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.britetix.moments.R
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.jabralib.headset.settings.ConnectionModeSetting
import com.britetix.moments.ui.composev2.bluetoothconnections.BluetoothConnectionsActivity.Companion.BluetoothConnectionsUiEntryPoint
import com.britetix.moments.ui.composev2.click
import com.britetix.moments.ui.composev2.connectStandInHeadsetAsTheAppDoes
import com.britetix.moments.ui.composev2.headsetSetting
import com.britetix.moments.ui.composev2.isOn
import com.britetix.moments.ui.composev2.nodeTagged
import com.britetix.moments.ui.composev2.nodeWithText
import com.britetix.moments.ui.composev2.semanticsNodes
import com.britetix.moments.ui.composev2.waitFor
import com.britetix.moments.ui.composev2.waitForScreen
import com.britetix.sdk.impl.jni.HeadsetStandIn
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The Bluetooth-connections screen shows the headset's auto-reconnect (connection mode off) as on and the
 * two phones of the headset's pairing list; turning auto-reconnect off asks first, and the confirmation sets the
 * headset's connection mode.
 */
@RunWith(RobolectricTestRunner::class)
class BluetoothConnectionsActivityTest {
    @After
    fun end() = endHeadsetProcess()

    @Test
    fun turningAutoReconnectOffAfterTheWarningSetsTheHeadsetsConnectionMode() {
        val app = connectStandInHeadsetAsTheAppDoes()
        val activity = Robolectric.buildActivity(
            BluetoothConnectionsActivity::class.java,
            BluetoothConnectionsActivity.getIntent(app, BluetoothConnectionsUiEntryPoint.PERSONALIZATION, popOnDisconnect = false),
        ).setup().get()
        // The safe call keeps the wait polling while the switch is not yet composed, instead of
        // throwing.
        waitForScreen { activity.nodeTagged(SWITCH)?.isOn == true }
        // The phones are listed below the connection-mode panel, scrolled to as a user would.
        waitForScreen {
            // Scrolls the first scrollable node to index 2 on each try. firstNotNullOf throws at
            // once if no node offers ScrollToIndex, so a missing list fails without waiting.
            activity.semanticsNodes().firstNotNullOf { it.config.getOrNull(SemanticsActions.ScrollToIndex) }.action!!(2)
            activity.nodeWithText("Pixel 8") != null && activity.nodeWithText("Galaxy S23") != null
        }

        // The click does not change the setting yet; it opens a warning that asks first.
        activity.nodeTagged(SWITCH)!!.click()
        // The label is read from resources, so the test follows the string the dialog shows.
        val disable = app.getString(R.string.common_disable_btn)
        waitForScreen { activity.nodeWithText(disable) != null }
        activity.nodeWithText(disable)!!.click()
        // Connection mode enabled is the headset side of auto-reconnect off; the value is read
        // from the device, not from the app's copy.
        waitFor { headsetSetting<ConnectionModeSetting>(HeadsetStandIn.GUID_CONNECTION_MODE)?.enabled == true }
        // The switch shows off only after the headset holds the new mode.
        waitForScreen { activity.nodeTagged(SWITCH)?.isOn == false }
    }

    private companion object {
        const val SWITCH = "null_switch"
    }
}
