package com.britetix.moments.jabralib

import android.Manifest
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.BritetixAbstractDevice
import com.britetix.moments.jabralib.headset.features.AutoSleepTimer
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.impl.jni.HeadsetStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * HeadsetManager.init as MomentsApp.iniHeadsetManger calls it, over the stand-in headset and
 * Robolectric's Bluetooth: the headset comes up as a connected Device whose feature handler
 * reads and sets a feature on it.
 */
@RunWith(RobolectricTestRunner::class)
class HeadsetManagerTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun end() = endHeadsetProcess()

    @Before
    fun bondHeadsetAndGrantNearbyDevices() {
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        bondStandInHeadset()
    }

    private fun <T> awaitMain(block: suspend () -> T): T = awaitMain(1000, block)

    @Test
    fun initConnectsTheHeadsetAndItsFeatureHandlerReadsAndSetsTheAutoSleepTimer() {
        val states = mutableListOf<DeviceConnectionState>()
        HeadsetManager.init(
            context,
            headsetManagerConfiguration(context, BritetixSdkHelperProxy(context, Handler(Looper.getMainLooper()))),
        )
        HeadsetManager.addDeviceConnectionStateChangeListener { states.add(it) }

        awaitMain { while (states.none { it is DeviceConnectionState.Connected }) kotlinx.coroutines.delay(10) }
        val device = HeadsetManager.connectedDevice as BritetixAbstractDevice
        assertEquals(HeadsetStandIn.PID.toInt(), device.productId.pid)

        // The stand-in headset's auto sleep option is key 2, that is 10 minutes.
        val features = device.featureHandler
        awaitMain { while (!features.autoSleepTimer.supported) kotlinx.coroutines.delay(10) }
        assertEquals(10, features.autoSleepTimer.sleepTimer)
        val result = awaitMain { features.setAutoSleepTimer(AutoSleepTimer(supported = true, sleepTimer = 15)) }
        assertTrue(result.toString(), result is Result.Success)
        awaitMain { while (features.autoSleepTimer.sleepTimer != 15) kotlinx.coroutines.delay(10) }
    }
}
