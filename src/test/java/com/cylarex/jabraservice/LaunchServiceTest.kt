/*
 * Feeds LaunchBroadcastReceiver a state-changed intent with event 8 for a named headset, and
 * checks whether LaunchService gets started. The static LaunchService.disabled switches this off.
 * @After resets it, because a static field stays set across tests in the same process.
 */
package com.cylarex.jabraservice

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The service's launcher: a Britetix headset connecting starts LaunchService, unless the app disabled it. */
@RunWith(RobolectricTestRunner::class)
class LaunchServiceTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val address = "50:C2:75:11:22:33"

    private fun headsetConnected() {
        // The receiver is given only the address; the headset's name is set on the adapter's
        // remote device for that address.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)).setName("Britetix Elite 85t")
        LaunchBroadcastReceiver().onReceive(context, Intent("com.cylarex.jabraservice.action.STATE_CHANGED")
            .putExtra("com.cylarex.jabraservice.device", address)
            .putExtra("com.cylarex.jabraservice.event", 8))
    }

    @After
    fun enableAgain() {
        LaunchService.disabled = false
    }

    @Test
    fun headsetConnectingStartsTheLaunchService() {
        LaunchService.disabled = false // the app's HeadsetManager disables it; the service package alone keeps it on
        headsetConnected()
        val started = shadowOf(context).nextStartedService
        assertEquals(LaunchService::class.java.name, started.component!!.className)
        // The service is started with the headset's address passed on as its device extra.
        assertEquals(address, started.getStringExtra("com.cylarex.jabraservice.device"))
    }

    @Test
    fun disabledLauncherStartsNothing() {
        LaunchService.disabled = true
        headsetConnected()
        // Null means the receiver started no service at all.
        assertNull(shadowOf(context).nextStartedService)
    }
}
