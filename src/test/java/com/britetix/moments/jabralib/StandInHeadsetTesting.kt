package com.britetix.moments.jabralib

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.connections.HeadsetInfoCollectorNoneNearbyDevicesPermission
import com.britetix.moments.jabralib.connections.HeadsetInfoCollector
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.util.callbacks.Callback
import com.britetix.moments.stepcounter.StepCounterService
import com.britetix.sdk.api.BritetixHelper
import com.britetix.sdk.impl.jni.HeadsetStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

// What the headset tests share: the stand-in headset bonded and connected in Robolectric's Bluetooth,
// a wait that runs the main looper, the Configuration MomentsApp gives HeadsetManager.init, and the
// connection as the app makes it after the nearby-devices grant, with its end.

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

/**
 * The app after the user granted the nearby-devices permission (NearbyDevicesPermissionActivity calls
 * MomentsApp.iniHeadsetManger): the stand-in headset connects through HeadsetManager. Pair with
 * [endHeadsetProcess] in @After.
 */
internal fun connectStandInHeadset(): Device {
    val app = ApplicationProvider.getApplicationContext<MomentsApp>()
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    bondStandInHeadset()
    app.iniHeadsetManger()
    val device = awaitMain(1000) { while (HeadsetManager.connectedDevice == null) delay(10); HeadsetManager.connectedDevice!! }
    runStepCounterService(app)
    return device
}

/**
 * Home binds the step-counter service once the connected headset counts steps. Robolectric answers a bind only with
 * a service it was given (else with none): this gives it the app's own service, created as Android creates it.
 */
internal fun runStepCounterService(app: Application) {
    val intent = Intent(app, StepCounterService::class.java)
    val service = Robolectric.buildService(StepCounterService::class.java, intent).create().get()
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
}

/**
 * Each test gets a new Application, as a new process would, but Robolectric keeps the class loader: the SDK core
 * (BritetixHelper) and HeadsetManager's collector would stay with the earlier test's app and headset. This ends
 * them as the end of the process does: the headset goes away, the SDK is closed, and the next init builds a new
 * collector.
 */
internal fun endHeadsetProcess() {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(HeadsetStandIn.ADDRESS)
    context.sendBroadcast(Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset))
    shadowOf(Looper.getMainLooper()).idle()
    BritetixHelper.close()
    HeadsetManager::class.java.getDeclaredField("isInfoCollectorStarted").apply { isAccessible = true }.setBoolean(HeadsetManager, false)
    HeadsetManager.deviceProvider = HeadsetInfoCollectorNoneNearbyDevicesPermission()
}
