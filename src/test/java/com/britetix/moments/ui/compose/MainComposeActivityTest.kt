package com.britetix.moments.ui.compose

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.startManifestProviders
import com.britetix.moments.jabralib.endHeadsetProcess
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The experimental Compose home (its view model from the Koin graph the startup provider builds) shows the phone's
 * Bluetooth state and follows the headset service's connection broadcasts.
 */
@RunWith(RobolectricTestRunner::class)
class MainComposeActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun end() = endHeadsetProcess() // the view model starts the SDK's connection set-up

    @Test
    fun showsBluetoothOnAndTheHeadsetServiceDisconnectBroadcast() {
        val app = MomentsApp.app
        startManifestProviders(app)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        Robolectric.buildActivity(MainComposeActivity::class.java, Intent(app, MainComposeActivity::class.java)).setup()
        compose.onNodeWithText("Bluetooth: ON").assertExists()

        app.sendBroadcast(Intent("com.cylarex.jabraservice.action.STATE_CHANGED").putExtra("com.cylarex.jabraservice.event", 7))
        compose.onNodeWithText("Broadcast: DISCONNECTED").assertExists()

        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        compose.onNodeWithText("Bluetooth: OFF").assertExists()
    }
}
