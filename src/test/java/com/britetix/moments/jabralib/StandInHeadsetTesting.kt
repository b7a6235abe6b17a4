package com.britetix.moments.jabralib

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Looper
import com.britetix.moments.R
import com.britetix.moments.jabralib.connections.HeadsetInfoCollector
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.util.callbacks.Callback
import com.britetix.sdk.impl.jni.HeadsetStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

// What the jabralib tests share: the stand-in headset bonded and connected in Robolectric's Bluetooth,
// a wait that runs the main looper, and the Configuration MomentsApp gives HeadsetManager.init.

internal fun bondStandInHeadset(): BluetoothDevice {
    val adapter = BluetoothAdapter.getDefaultAdapter()
    val headset = adapter.getRemoteDevice(HeadsetStandIn.ADDRESS)
    shadowOf(adapter).setBondedDevices(setOf(headset))
    // The phone's headset and media profiles, both connected to the headset.
    val hfp = Shadow.newInstanceOf(BluetoothHeadset::class.java).also { shadowOf(it).addConnectedDevice(headset) }
    val a2dp = Shadow.newInstanceOf(BluetoothA2dp::class.java).also { shadowOf(it).addDevice(headset, BluetoothProfile.STATE_CONNECTED) }
    shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, hfp)
    shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp)
    return headset
}

internal fun <T> awaitMain(tries: Int, block: suspend () -> T): T {
    val job = CoroutineScope(Dispatchers.Unconfined).async { block() }
    repeat(tries) {
        shadowOf(Looper.getMainLooper()).idle()
        if (job.isCompleted) return runBlocking { job.await() }
        Thread.sleep(10)
    }
    throw AssertionError("no answer")
}

internal fun headsetManagerConfiguration(context: Context, britetixHelperProxy: BritetixHelperProxy) = Configuration(
    context = context,
    britetixHelperProxy = britetixHelperProxy,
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
)
