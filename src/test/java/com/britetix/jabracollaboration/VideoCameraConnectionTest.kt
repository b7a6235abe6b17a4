/*
 * Drives the camera scan and connection through the shared DeviceStateController object under
 * Robolectric. A helper starts the provider and polls the observed device list on the main looper
 * until a condition holds. Tests cover a real Bluetooth scan that finds nothing, an emulated
 * camera that connects and fetches its info, and a second connect abandoned by a timeout. A last
 * test checks that releasing volume down clears the flag after the stream stopped.
 */
package com.britetix.jabracollaboration

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.britetix.jabracollaboration.communication.JCManager
import com.britetix.jabracollaboration.device.JCDevice
import com.britetix.jabracollaboration.feature.JCBLEEventFeature.CameraStatus
import com.britetix.jabracollaboration.feature.JCBLEVideoFeature.VideoMode
import com.britetix.jabracollaboration.livedata.JCCameraStatusLiveData
import com.britetix.jabracollaboration.livedata.JCDeviceListLiveData
import com.britetix.jabracollaboration.meta.AppInfo
import com.britetix.moments.ui.customviews.FeedbackComponentData
import com.britetix.moments.ui.home.videopage.remotecontrol.DpadControlViewModel
import com.britetix.moments.ui.util.ResourceProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DeviceStateController

/** The video tab's camera scan and connection, through the DeviceStateController that MomentsApp starts. */
@RunWith(RobolectricTestRunner::class)
class VideoCameraConnectionTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * DeviceStateController and the emulation flag are shared between tests. Stopping the provider
     * and clearing the flag keeps one test's scan and devices out of the next test.
     */
    @After
    fun tearDown() {
        DeviceStateController.stopProvider()
        AppInfo.emulatePython = false
    }

    private fun scannedDevices(until: (List<JCDevice>) -> Boolean): List<JCDevice> {
        var latest: List<JCDevice> = emptyList()
        // The observer is never removed. It copies each emitted list, so a list already returned
        // is not the provider's own collection.
        JCDeviceListLiveData(DeviceStateController.jcDeviceProvider).observeForever { latest = it.toList() }
        DeviceStateController.startProvider()
        // Polls at most 300 times, running pending main-looper work and sleeping 10 ms each round.
        // A condition that never holds therefore waits at least 3 s of real time and then returns
        // whatever was last seen.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until(latest)) return latest
            Thread.sleep(10)
        }
        return latest
    }

    @Test
    fun bluetoothScanFindsNoCamera() {
        // Enables the shadow adapter and grants fine location, the setup the scan runs under in
        // this test.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        DeviceStateController.init(app)

        assertTrue(DeviceStateController.isBluetoothAvailable() && DeviceStateController.isBluetoothEnabled())
        // The condition never matches, so the helper runs its full wait. No device appears, yet
        // scanning is still running afterwards.
        assertEquals(emptyList<JCDevice>(), scannedDevices { false })
        assertTrue(DeviceStateController.jcDeviceProvider.isScanningRunning())
    }

    @Test
    fun emulatedCameraIsListedAndConnects() {
        // With emulation on, the helper waits until three devices are listed.
        AppInfo.emulatePython = true
        DeviceStateController.init(app)
        val devices = scannedDevices { it.size == 3 }
        assertEquals(3, devices.size)
        val camera = devices.first { it.name == "Emulated Britetix PanaCast 50" }

        val events = mutableListOf<String>()
        // Records callback names in order, so the later check also proves that no disconnect,
        // cancel or error callback fired.
        DeviceStateController.jcManager.setJCManagerListener(object : JCManager.JCManagerListener {
            override fun onConnecting(device: JCDevice) { events += "connecting" }
            override fun onDisconnecting(device: JCDevice) { events += "disconnecting" }
            override fun onConnected(device: JCDevice) { events += "connected" }
            override fun onBasicInfoAndSettingsFetched(device: JCDevice) { events += "fetched" }
            override fun onDisconnected(device: JCDevice) { events += "disconnected" }
            override fun onCancelled(device: JCDevice) { events += "cancelled" }
            override fun onError(device: JCDevice) { events += "error" }
        })
        runBlocking { DeviceStateController.jcManager.connect(app, camera) }
        // Runs every main-looper task due within 6 s of virtual time, without waiting in real
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

        assertEquals(listOf("connecting", "connected", "fetched"), events)
        assertFalse(DeviceStateController.jcManager.isInEstablishingConnectionState())
        assertSame(camera, DeviceStateController.jcManager.activeDevice)
        assertTrue(runBlocking { camera.isConnected() })
        // The product id comes from the info feature, which is filled once the basic info fetch
        // has completed.
        assertEquals(0x3012, camera.jcInfoFeature.productId)
    }

    /** A connect that gives up waiting while another camera's connect holds the permit (as the device list's 3 s timeout does) connects nothing. */
    @Test
    fun aConnectThatTimesOutWaitingForTheFirstLeavesTheFirstCamera() {
        AppInfo.emulatePython = true
        DeviceStateController.init(app)
        // Destructuring takes the first two listed devices; the third goes unused.
        val (first, second) = scannedDevices { it.size == 3 }
        runBlocking {
            DeviceStateController.jcManager.connect(app, first)
            // withTimeoutOrNull cancels the second connect if it has not returned within 100 ms
            // and yields null instead of throwing.
            withTimeoutOrNull(100) { DeviceStateController.jcManager.connect(app, second) }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

        // After all queued work runs, the first camera is still active and connected, and the
        // second never connected.
        assertSame(first, DeviceStateController.jcManager.activeDevice)
        assertTrue(runBlocking { first.isConnected() })
        assertFalse(runBlocking { second.isConnected() })
    }

    /** Volume down held on the remote control while the camera stops streaming: letting go still ends the volume steps. */
    @Test
    fun lettingGoOfVolumeDownAfterTheStreamStoppedEndsTheVolumeSteps() {
        AppInfo.emulatePython = true
        DeviceStateController.init(app)
        val camera = scannedDevices { it.size == 3 }.first()
        val remoteControl = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val status = JCCameraStatusLiveData(camera)
        // The listener callbacks are no-ops; only the lowerVolume flag is checked.
        val dpad = DpadControlViewModel(remoteControl, camera, status, resourceProvider = ResourceProvider(), listener = object : DpadControlViewModel.Listener {
            override fun showFeedbackComponent(feedbackComponentData: FeedbackComponentData) {}
            override fun showPopupForNoVideoStream() {}
            override fun updateVideoModeState(videoMode: VideoMode) {}
        })
        // Streaming is set first, so the press happens while video runs.
        status.value = CameraStatus.VIDEO_STREAMING

        dpad.onLowerVolumeButtonClickListener.onActionDown()
        // The status turns OFF between press and release, so the release arrives after the stream
        // has already stopped.
        status.value = CameraStatus.OFF
        dpad.onLowerVolumeButtonClickListener.onActionUp()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // Even after 2 s of queued work, the volume-down flag must be cleared.
        assertFalse(dpad.lowerVolume.get())
    }
}
