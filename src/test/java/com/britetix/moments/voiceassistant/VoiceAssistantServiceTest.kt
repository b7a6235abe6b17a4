package com.britetix.moments.voiceassistant

import android.Manifest
import android.os.Looper
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.HeadsetManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Started on connect, the voice-assistant service waits in the foreground for the headset, and gives up after 15 s. */
@RunWith(RobolectricTestRunner::class)
class VoiceAssistantServiceTest {

    @Test
    fun withNoHeadsetItWaitsFifteenSecondsInTheForegroundThenStops() {
        // As after the nearby-devices grant (NearbyDevicesPermissionActivity), with no headset bonded.
        shadowOf(MomentsApp.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        MomentsApp.app.iniHeadsetManger()
        assertNull(HeadsetManager.connectedDevice)
        val service = Robolectric.buildService(VoiceAssistantService::class.java).create().startCommand(0, 1).get()
        assertEquals(1006, shadowOf(service).lastForegroundNotificationId)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14))
        assertFalse(shadowOf(service).isStoppedBySelf)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
