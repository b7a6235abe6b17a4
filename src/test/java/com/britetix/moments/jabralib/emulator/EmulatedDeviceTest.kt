/*
 * Runs HeadsetManager over an emulated helper proxy and checks that a vibration change made
 * through UpdateVibrationUseCase shows up in VibrationLiveData. Setup must run in order.
 * HeadsetManager is initialised before EmulatorManager is built on it. Then the emulated device is
 * connected and awaited before the test body runs. Teardown reverses this: it disconnects, waits
 * until no device is connected, and only then ends the headset process.
 */
package com.britetix.moments.jabralib.emulator

import android.Manifest
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.jabralib.EmulatedBritetixHelperProxy
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.jabralib.headsetManagerConfiguration
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.headset.features.Vibration
import com.britetix.moments.jabralib.livedata.features.VibrationLiveData
import com.britetix.moments.jabralib.usecases.UpdateVibrationUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's emulator as a dev build joins it: HeadsetManager over EmulatedBritetixHelperProxy,
 * then EmulatorManager connects an EmulatedDevice (the debug menu's "connect emulated device").
 */
@RunWith(RobolectricTestRunner::class)
class EmulatedDeviceTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val states = CopyOnWriteArrayList<DeviceConnectionState>()
    private lateinit var emulatorManager: EmulatorManager

    /**
     * Both increment methods do nothing, so the firmware versions stay "1.0.0" and "1.1.0" for the
     * whole test.
     */
    private val repository = object : EmulatedDeviceRepository {
        override var currentFirmwareVersion = "1.0.0"
        override var nextFirmwareVersion = "1.1.0"
        override fun incrementNextFirmwareVersion() {}
        override fun incrementCurrentFirmwareVersion() {}
    }

    /**
     * Every wait in this class goes through this overload, which passes the bound 2000 to the
     * shared awaitMain helper.
     */
    private fun <T> awaitMain(block: suspend () -> T): T = awaitMain(2000, block)

    @Before
    fun connectEmulatedDevice() {
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        HeadsetManager.init(
            context,
            headsetManagerConfiguration(context, EmulatedBritetixHelperProxy()),
        )
        HeadsetManager.addDeviceConnectionStateChangeListener { states.add(it) }
        // Dispatchers.Unconfined lets coroutines started with it begin at once on the calling
        // thread rather than on a pool.
        emulatorManager = EmulatorManager(context, HeadsetManager, repository, Dispatchers.Unconfined)
        emulatorManager.connectEmulatedDevice()
        // Polls every 10 ms until HeadsetManager reports an EmulatedDevice, so the test body
        // always starts with the emulated headset connected.
        awaitMain { while (HeadsetManager.connectedDevice !is EmulatedDevice) delay(10) }
    }

    @After
    fun disconnect() {
        emulatorManager.disconnectEmulatedDevice()
        // endHeadsetProcess runs only after connectedDevice is seen as null.
        awaitMain { while (HeadsetManager.connectedDevice != null) delay(10) }
        endHeadsetProcess()
    }

    @Test
    fun updateVibrationUseCaseReachesVibrationLiveData() {
        val liveData = VibrationLiveData(HeadsetManager)
        val seen = CopyOnWriteArrayList<Vibration?>()
        val observer = androidx.lifecycle.Observer<Vibration?> { seen.add(it) }
        // observeForever needs no lifecycle owner, so the observer keeps receiving until it is
        // removed at the end.
        liveData.observeForever(observer)
        // The first wait holds until a value with vibration enabled arrives, so the later switch
        // to false is a real change.
        awaitMain { while (seen.lastOrNull()?.enabled != true) delay(10) }

        // The use case is invoked with false inside awaitMain because its call is a suspend call.
        awaitMain { UpdateVibrationUseCase(HeadsetManager)(false) }
        awaitMain { while (seen.last()?.enabled != false) delay(10) }
        // After waiting for enabled to turn false, the last value must also still report the
        // feature as supported.
        assertEquals(Vibration(supported = true, enabled = false), seen.last())
        // Removing the observer matters because a forever observer would otherwise stay attached
        // to the live data.
        liveData.removeObserver(observer)
    }
}
