package com.britetix.moments.jabralib

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.jabralib.connections.BritetixSdkConnectionManager
import com.britetix.moments.jabralib.connections.state.BritetixConnectionManagerState
import com.britetix.moments.jabralib.headset.equalizer.proxy.BritetixDeviceEqualizerProxy
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * jabralib's SDK path as HeadsetManager.setupBritetix wires it (BritetixSdkConnectionManager over
 * BritetixSdkHelperProxy), over the stand-in headset and Robolectric's Bluetooth.
 */
@RunWith(RobolectricTestRunner::class)
class SdkConnectionAndEqualizerTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Set in bondHeadset before each test; the disconnection broadcast names this device.
     */
    private lateinit var headset: BluetoothDevice

    @After
    fun end() = endHeadsetProcess()

    @Before
    fun bondHeadset() {
        headset = bondStandInHeadset()
    }

    /**
     * Fixes the tries at 300, each idling the main looper and then sleeping 10 ms, so about three
     * seconds pass before AssertionError("no answer").
     */
    private fun <T> awaitMain(block: suspend () -> T): T = awaitMain(300, block)

    private fun connectedDevice(): BritetixDevice {
        val states = mutableListOf<BritetixConnectionManagerState>()
        val sdkConnectionManager = BritetixSdkConnectionManager(
            britetixHelperProxy = BritetixSdkHelperProxy(context, Handler(Looper.getMainLooper())),
            assetPreloader = null,
            onBritetixServiceBindError = {},
        )
        sdkConnectionManager.britetixConnectionManagerStateListener = { states.add(it) }
        sdkConnectionManager.fetchBritetixConnectionManager()
        // The first reported state is cast to Available, so any other first state fails with
        // ClassCastException; single() then throws unless exactly one device is listed.
        val available = awaitMain { while (states.isEmpty()) kotlinx.coroutines.delay(10); states.first() }
        val device = (available as BritetixConnectionManagerState.Available).britetixConnectionManager.britetixDevices.single()
        // Stays null until the listener answers; onError sets false so the wait ends and
        // assertEquals fails instead of timing out.
        var connected: Boolean? = null
        device.connect(object : Listener<Boolean> {
            override fun onProvided(value: Boolean) { connected = value }
            override fun onError(error: BritetixError, info: Bundle?) { connected = false }
        })
        awaitMain { while (connected == null) kotlinx.coroutines.delay(10) }
        assertEquals(true, connected)
        return device
    }

    @Test
    fun headsetConnectsEqualizerIsReadAndWrittenAndHeadsetDisconnects() {
        val device = connectedDevice()
        val equalizer = BritetixDeviceEqualizerProxy(device)

        val bands = awaitMain { equalizer.getEqualizerBands() } as Result.Success
        assertEquals(5, bands.value.size)
        // All five bands start at gain 0.
        assertTrue(bands.value.all { it.currentGain() == 0f })

        assertTrue(awaitMain { equalizer.setEqualizerGain(listOf(1f, 2f, 3f, 2f, 1f)) } is Result.Success)
        val reread = awaitMain { equalizer.getEqualizerBands() } as Result.Success
        assertEquals(listOf(1f, 2f, 3f, 2f, 1f), reread.value.map { it.currentGain() })

        // After the looper is idled, the device reports disconnected and a further equalizer read
        // returns Result.Error.
        context.sendBroadcast(Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(device.isConnected)
        assertTrue(awaitMain { equalizer.getEqualizerBands() } is Result.Error)
    }
}
