package com.britetix.moments.stepcounter

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Looper
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import kotlinx.coroutines.delay
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.sdk.impl.jni.HeadsetStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The step-counter service keeps a started session of the connected headset in the foreground (notification 1004),
 * and when the headset goes away it stops the session and itself.
 */
@RunWith(RobolectricTestRunner::class)
class StepCounterServiceTest {
    @After
    fun end() = endHeadsetProcess()

    @Test
    fun startedSessionRunsInTheForegroundUntilTheHeadsetDisconnects() {
        connectStandInHeadset()
        val service = Robolectric.buildService(StepCounterService::class.java).create().startCommand(0, 1).get()
        shadowOf(Looper.getMainLooper()).idle()
        val sessionId = StepCounterService.createSessionId(service.headsetRepo.lastConnectedHeadsetId)

        service.startSession(sessionId)
        assertEquals(sessionId, service.getOngoingSession()!!.id)
        // The session start is what puts the service in the foreground with notification 1004.
        assertEquals(1004, shadowOf(service).lastForegroundNotificationId)

        val headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(HeadsetStandIn.ADDRESS)
        MomentsApp.app.sendBroadcast(Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset))
        // Polls every 10 ms, within a bound of 1000, until Robolectric reports that the service
        // called stopSelf.
        awaitMain(1000) { while (!shadowOf(service).isStoppedBySelf) delay(10) }
        assertNull(service.getOngoingSession())
    }
}
