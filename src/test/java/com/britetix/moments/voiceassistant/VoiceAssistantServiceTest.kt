package com.britetix.moments.voiceassistant

import android.Manifest
import android.os.Looper
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository
import kotlinx.coroutines.delay
import org.junit.After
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

/**
 * The voice-assistant service: started on connect when the wakeword is on, it sets the assistant up on the headset
 * and stops; started with no headset it waits in the foreground for one, and gives up after 15 s.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceAssistantServiceTest {
    @After
    fun end() = endHeadsetProcess()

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

    @Test
    fun wakewordOnStartsItOnConnectAndItStopsOnceTheAssistantIsSet() {
        PreferencesVoiceAssistantRepository().setWakewordEnabled(true)
        connectStandInHeadset()
        // Started once the app has configured the connected headset.
        awaitMain(1000) {
            var started: String? = null
            while (started != VoiceAssistantService::class.java.name) started = shadowOf(MomentsApp.app).nextStartedService?.component?.className ?: run { delay(10); null }
        }

        val service = Robolectric.buildService(VoiceAssistantService::class.java).create().startCommand(0, 1).get()
        awaitMain(1000) { while (!shadowOf(service).isStoppedBySelf) delay(10) }
    }
}
