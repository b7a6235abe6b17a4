package com.britetix.moments.jabralib

import android.Manifest
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.jabralib.connections.HeadsetInfoCollector
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.BritetixAbstractDevice
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.features.AutoSleepTimer
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.callbacks.Callback
import com.britetix.sdk.impl.jni.HeadsetStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

/**
 * HeadsetManager.init as MomentsApp.iniHeadsetManger calls it, over the stand-in headset and
 * Robolectric's Bluetooth: the headset comes up as a connected Device whose feature handler
 * reads and sets a feature on it.
 */
@RunWith(RobolectricTestRunner::class)
class HeadsetManagerTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var headset: BluetoothDevice

    @Before
    fun bondHeadsetAndGrantNearbyDevices() {
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        headset = adapter.getRemoteDevice(HeadsetStandIn.ADDRESS)
        shadowOf(adapter).setBondedDevices(setOf(headset))
        val hfp = Shadow.newInstanceOf(BluetoothHeadset::class.java).also { shadowOf(it).addConnectedDevice(headset) }
        val a2dp = Shadow.newInstanceOf(BluetoothA2dp::class.java).also { shadowOf(it).addDevice(headset, BluetoothProfile.STATE_CONNECTED) }
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, hfp)
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp)
    }

    private fun <T> awaitMain(block: suspend () -> T): T {
        val job = CoroutineScope(Dispatchers.Unconfined).async { block() }
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (job.isCompleted) return runBlocking { job.await() }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun initConnectsTheHeadsetAndItsFeatureHandlerReadsAndSetsTheAutoSleepTimer() {
        val states = mutableListOf<DeviceConnectionState>()
        HeadsetManager.init(
            context,
            Configuration(
                context = context,
                britetixHelperProxy = BritetixSdkHelperProxy(context, Handler(Looper.getMainLooper())),
                configureApp = { _: Device, callback: Callback<Any?> -> callback.onProvided(null) },
                cancelAppConfiguring = {},
                openPreloadedSdkAssetsZip = { context.resources.openRawResource(R.raw.device_info) },
                headsetInfoCollectorAnalytics = object : HeadsetInfoCollector.Analytics {
                    override fun logDeviceConnected(device: Device) {}
                    override fun logDeviceDisconnect() {}
                    override fun logHeadsetConnectionError(
                        connectionError: HeadsetInfoCollector.Analytics.ConnectionError,
                        errorDetails: String?,
                        errorAdditionalDetails: String?,
                    ) {}
                },
            ),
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
