package com.britetix.sdk

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.jabralib.bondStandInHeadset
import com.britetix.sdk.api.BritetixConnectionManager
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.Listener
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes
import com.britetix.sdk.api.basic.BatteryStatus
import com.britetix.sdk.api.settings.BritetixDeviceSetting
import com.britetix.sdk.impl.jni.HeadsetStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BritetixHelperCore

/** The SDK as BritetixHelper builds it, over the stand-in headset and Robolectric's Bluetooth. */
@RunWith(RobolectricTestRunner::class)
class HeadsetSdkTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Kept so the disconnect broadcast can name the same bonded device.
     */
    private lateinit var headset: BluetoothDevice

    @Before
    fun bondHeadset() {
        headset = bondStandInHeadset()
    }

    /**
     * Returns the value with a null error, or a null value with the error. It tries 200 rounds of
     * idling and then sleeping 10 ms, so it waits about 2 s plus idle time. With no answer by then
     * it throws.
     */
    private fun <T> await(call: (Callback<T>) -> Unit): Pair<T?, BritetixError?> {
        var result: Pair<T?, BritetixError?>? = null
        call(object : Listener<T> {
            override fun onProvided(value: T) { result = value to null }
            override fun onError(error: BritetixError, info: Bundle?) { result = null to error }
        })
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns on the first round that finds a result, so a later second callback is
            // ignored.
            result?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    private fun connectedDevice(): BritetixDevice {
        val manager = await<BritetixConnectionManager> {
            // The cast holds because await always passes a Listener.
            BritetixHelperCore(null, null, null).doConnect(context, it as Listener<BritetixConnectionManager>, Handler(Looper.getMainLooper()))
        }.first!!
        // single() fails if the manager lists no device or more than one.
        val device = manager.britetixDevices.single()
        // Compared with true because first is a nullable Boolean.
        assertEquals(true, await<Boolean> { device.connect(it as Listener<Boolean>) }.first)
        return device
    }

    @Test
    fun headsetConnectsAnswersAndDisconnects() {
        val device = connectedDevice()
        assertTrue(device.isConnected)
        assertTrue(device.isMediaAudioConnected && device.isVoiceAudioConnected)
        assertEquals(HeadsetStandIn.PID, await<String> { device.getPid(it) }.first)
        assertEquals(80, await<BatteryStatus> { device.getBatteryStatus(it) }.first!!.level)

        // The broadcast carries only the device and no state extra; the next assertion shows the
        // SDK then treats the headset as disconnected.
        context.sendBroadcast(Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(device.isConnected)
        // After the disconnect, calls answer through onError, so the error lands in the pair's
        // second slot.
        assertEquals(BritetixError.DEVICE_NOT_CONNECTED, await<BatteryStatus> { device.getBatteryStatus(it) }.second)
        assertEquals(BritetixError.DEVICE_NOT_CONNECTED, await<Array<IAmbienceModes.AmbienceMode>> { device.getSupportedModes(it) }.second)
    }

    @Test
    fun unknownSettingAnswersNotAvailable() {
        val device = connectedDevice()
        // Even on a connected device, an unknown GUID gives the NOT_AVAILABLE error and no value.
        assertEquals(BritetixError.NOT_AVAILABLE, await<BritetixDeviceSetting> { device.getSetting("no-such-guid", it) }.second)
    }
}
