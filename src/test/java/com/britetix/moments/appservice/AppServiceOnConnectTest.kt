package com.britetix.moments.appservice

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.sdk.impl.jni.HeadsetStandIn
import com.cylarex.jabraservice.BritetixService
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The stand-in headset connecting through HeadsetManager as MomentsApp wires it (after the nearby-devices grant)
 * starts the moments engine AppService, which shows its notification while the app is in the background, and
 * keeps running when the headset comes back before the shutdown its disconnect scheduled; the headset's disconnect
 * reaches the app's HeadsetManager listeners and clears the connected device.
 */
@RunWith(RobolectricTestRunner::class)
class AppServiceOnConnectTest {
    @After
    fun end() = endHeadsetProcess()

    @Test
    fun connectStartsAppServiceWithItsNotification() {
        val app = MomentsApp.app
        connectStandInHeadset()
        // Started once the app has configured the connected headset.
        val intent = awaitMain(1000) {
            var started: Intent? = null
            while (started?.component?.className != AppService::class.java.name) started = shadowOf(app).nextStartedService ?: run { delay(10); null }
            started!!
        }
        // AppService keeps the headset service alive by binding it, as Android would answer.
        val headsetService = Intent(app, BritetixService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            headsetService, ComponentName(app, BritetixService::class.java), Messenger(Handler(Looper.getMainLooper())).binder,
        )
        // No screen of the app is open (earlier tests' activities would keep the process lifecycle started).
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        val service = Robolectric.buildService(AppService::class.java, intent).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
    }

    @Test
    fun aHeadsetBackBeforeTheShutdownDelayKeepsAppServiceRunning() {
        val app = MomentsApp.app
        connectStandInHeadset()
        val intent = awaitMain(1000) {
            var started: Intent? = null
            while (started?.component?.className != AppService::class.java.name) started = shadowOf(app).nextStartedService ?: run { delay(10); null }
            started!!
        }
        val headsetService = Intent(app, BritetixService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            headsetService, ComponentName(app, BritetixService::class.java), Messenger(Handler(Looper.getMainLooper())).binder,
        )
        val service = Robolectric.buildService(AppService::class.java, intent).create().startCommand(0, 1).get()
        val states = CopyOnWriteArrayList<DeviceConnectionState>()
        HeadsetManager.addDeviceConnectionStateChangeListener { states.add(it) }

        // The headset goes and comes back at once.
        val headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(HeadsetStandIn.ADDRESS)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset))
        awaitMain(1000) { while (states.none { it is DeviceConnectionState.Disconnected }) delay(10) }
        app.sendBroadcast(
            Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset)
                .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED),
        )
        awaitMain(1000) { while (states.last() !is DeviceConnectionState.Connected) delay(10) }
        // Past the longest shutdown delay a disconnect schedules.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertFalse(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun headsetDisconnectReachesTheAppsListeners() {
        val app = MomentsApp.app
        connectStandInHeadset()
        val states = CopyOnWriteArrayList<DeviceConnectionState>()
        HeadsetManager.addDeviceConnectionStateChangeListener { states.add(it) }

        val headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(HeadsetStandIn.ADDRESS)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset))
        awaitMain(1000) { while (states.none { it is DeviceConnectionState.Disconnected }) delay(10) }
        assertNull(HeadsetManager.connectedDevice)
    }
}
