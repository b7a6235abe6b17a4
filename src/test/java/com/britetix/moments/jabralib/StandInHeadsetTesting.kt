package com.britetix.moments.jabralib

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothSocket
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.connections.HeadsetInfoCollectorNoneNearbyDevicesPermission
import com.britetix.moments.jabralib.connections.HeadsetInfoCollector
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.util.callbacks.Callback
import com.britetix.moments.moments.storage.config.MomentRepository
import com.britetix.moments.stepcounter.StepCounterService
import com.britetix.moments.ui.onboarding.chapterlistview.ChapterItems
import com.britetix.sdk.api.BritetixHelper
import com.britetix.sdk.impl.jni.HeadsetFirmware
import com.britetix.sdk.impl.jni.HeadsetStandIn
import com.cylarex.jabraservice.BritetixService
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice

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

/** [connectStandInHeadset] for a user who has been through the headset's setup chapters (else Home opens the onboarding). */
internal fun connectStandInHeadsetPastOnboarding(): Device = connectStandInHeadset().also { device ->
    val headsetRepo = HeadsetPreferences(ApplicationProvider.getApplicationContext())
    ChapterItems.values().forEach { headsetRepo.setChapterBeenTappedForProductId(device.productId.asString(), it) }
    headsetRepo.setChapterListBeenViewedForProductId(device.productId.asString(), true)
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
 * (BritetixHelper), HeadsetManager's collector and MomentRepository's one instance per product (with the moments a
 * test saved) would stay with the earlier test's app and headset. This ends them as the end of the process does: the
 * headset goes away, the SDK is closed, and the next init builds a new collector and new moment repositories.
 */
internal fun endHeadsetProcess() {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(HeadsetStandIn.ADDRESS)
    context.sendBroadcast(Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset))
    shadowOf(Looper.getMainLooper()).idle()
    BritetixHelper.close()
    HeadsetManager::class.java.getDeclaredField("isInfoCollectorStarted").apply { isAccessible = true }.setBoolean(HeadsetManager, false)
    HeadsetManager.deviceProvider = HeadsetInfoCollectorNoneNearbyDevicesPermission()
    HeadsetFirmware.reset()
    (MomentRepository::class.java.getDeclaredField("instances").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

// The headset service with the stand-in headset's SPP link, for the firmware update.

/**
 * Robolectric gives the phone's RFCOMM sockets as one socket whose far end the test holds; the insecure kind, which the
 * headset service's link (BluetoothComm) asks for first, comes the same way here.
 */
@Implements(BluetoothDevice::class)
class SppSocketShadow : ShadowBluetoothDevice() {
    @Implementation
    protected fun createInsecureRfcommSocketToServiceRecord(uuid: UUID): BluetoothSocket = createRfcommSocketToServiceRecord(uuid)
}

/**
 * Before the headset connects: the headset service as Android runs it for the SDK, and the stand-in headset's SPP link
 * to it (HeadsetFirmware at the far end of the socket the service connects; the phone's Bluetooth is on and its link
 * to the headset up).
 * When the headset restarts, the phone's Bluetooth tells its link went and, once the app has seen it go, that its
 * headset profile is back. Tests using it run with @Config(shadows = [SppSocketShadow::class]).
 */
internal fun linkStandInHeadsetService(app: Application) {
    val intent = Intent().setComponent(ComponentName(app, BritetixService::class.java))
    val service = Robolectric.buildService(BritetixService::class.java, intent).create().get()
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    val headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(HeadsetStandIn.ADDRESS)
    val socket = shadowOf(headset.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
    // What the phone writes reaches the headset at once, as on a socket (a plain pipe wakes its reader on flush only).
    val fromPhone = PipedInputStream(4096)
    socket.setOutputStream(object : PipedOutputStream(fromPhone) {
        override fun write(b: ByteArray, off: Int, len: Int) = super.write(b, off, len).also { flush() }
    })
    HeadsetFirmware.link(fromPhone, socket.inputStreamFeeder) {
        Thread.sleep(1000)
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset))
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset))
        while (HeadsetManager.connectedDevice != null) Thread.sleep(10)
        app.sendBroadcast(
            Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset)
                .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED),
        )
    }
    app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset))
}
