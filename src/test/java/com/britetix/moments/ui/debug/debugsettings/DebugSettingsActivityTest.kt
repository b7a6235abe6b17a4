package com.britetix.moments.ui.debug.debugsettings

import android.Manifest
import android.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.emulator.EmulatedDevice
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.home.videopage.remotecontrol.VideoRemoteControlActivity
import com.britetix.moments.voiceassistant.alexa.AlexaService
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The debug settings screen opened from its intent: a plain toggle takes effect, a toggle whose setter keeps the
 * dev-build gate refuses (this build is a release build), the video-tap entry opens the remote control;
 * its firmware-lock switch locks the connected headset's firmware; its emulator button connects the built-in emulated
 * headset through HeadsetManager and disconnects it.
 */
@RunWith(RobolectricTestRunner::class)
class DebugSettingsActivityTest {

    @After
    fun restoreToggles() {
        FeatureToggles.UiFeatures.DiscoverCard.dismissOptionsEnabled = false
        endHeadsetProcess()
    }

    @Test
    fun togglesTakeEffectExceptTheDevBuildOnesAndVideoTapOpensTheRemoteControl() {
        val activity = openWithTheHeadsetConnected()

        activity.findViewById<View>(R.id.dismissOptionsSwitch).performClick()
        assertTrue(FeatureToggles.UiFeatures.DiscoverCard.dismissOptionsEnabled)

        activity.findViewById<View>(R.id.mapboxSwitch).performClick()
        assertFalse(FeatureToggles.FindMyBritetix.isMapboxSupported)

        activity.findViewById<View>(R.id.openVideoTap).performClick()
        assertEquals(VideoRemoteControlActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theFirmwareLockSwitchLocksTheHeadsetsFirmware() {
        val activity = openWithTheHeadsetConnected()
        val lock = activity.findViewById<View>(R.id.lockFirmwareSwitch)
        // Enabled once the connected headset's lock state is read.
        awaitMain(1000) { while (!lock.isEnabled) delay(10) }

        lock.performClick()
        val firmware = HeadsetManager.connectedDevice!!.firmwareInfoHandler
        awaitMain(1000) { while (firmware.isFirmwareLockEnabled().successOrNull() != true) delay(10) }
    }

    @Test
    fun emulatorButtonConnectsAnEmulatedHeadsetAndDisconnectsIt() {
        // Nearby devices granted, no headset around.
        shadowOf(MomentsApp.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        MomentsApp.app.iniHeadsetManger()
        shadowOf(MomentsApp.app).declareComponentUnbindable(ComponentName(MomentsApp.app, AlexaService::class.java))
        val activity = Robolectric.buildActivity(
            DebugSettingsActivity::class.java,
            DebugSettingsActivity.getIntent(ApplicationProvider.getApplicationContext()),
        ).setup().get()
        val button = activity.findViewById<TextView>(R.id.connectEmulatorButton)

        button.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain(1000) { while (HeadsetManager.connectedDevice !is EmulatedDevice) delay(10) }
        assertEquals(DeviceProductId.DEVELOPER_BOARD, HeadsetManager.connectedDevice!!.productId)
        assertEquals(activity.getString(R.string.debug_disconnect_emulated_device), button.text.toString())

        button.performClick()
        awaitMain(1000) { while (HeadsetManager.connectedDevice != null) delay(10) }
        assertEquals(activity.getString(R.string.debug_connect_emulated_device), button.text.toString())
    }

    /** The debug entries are reached from HOME, with the headset connected. */
    private fun openWithTheHeadsetConnected(): DebugSettingsActivity {
        connectStandInHeadset()
        // The screen binds AlexaService, which refuses the binding while Alexa is off (it is, here).
        shadowOf(MomentsApp.app).declareComponentUnbindable(ComponentName(MomentsApp.app, AlexaService::class.java))
        return Robolectric.buildActivity(
            DebugSettingsActivity::class.java,
            DebugSettingsActivity.getIntent(ApplicationProvider.getApplicationContext()),
        ).setup().get()
    }
}
