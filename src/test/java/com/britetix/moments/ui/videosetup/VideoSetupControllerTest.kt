package com.britetix.moments.ui.videosetup

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.ui.home.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DeviceStateController

/** Job 69: enabling the video tab walks permission, location and Bluetooth before the tab is switched on. */
@RunWith(RobolectricTestRunner::class)
class VideoSetupControllerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val calls = mutableListOf<String>()
    private val listener = object : VideoSetupController.Listener {
        override fun closeScreen() { calls += "close" }
        override fun closeScreenAndGotoVideoTab() { calls += "videoTab" }
        override fun requestLocationPermisions() { calls += "requestPermission" }
        override fun openLocationSettingsUsingGoogleServicesScreen() { calls += "locationSettings" }
        override fun openLocationSettingsScreen() { calls += "locationSettings" }
        override fun openBluetoothSettingsScreen() { calls += "bluetoothSettings" }
    }

    @Before
    fun setUp() {
        DeviceStateController.init(app)
    }

    @Test
    fun grantedPermissionWithLocationAndBluetoothOnEnablesTheVideoTab() {
        val headsetRepo = HeadsetPreferences(app)
        val controller = VideoSetupController(listener, headsetRepo)
        assertEquals(VideoSetupFlowState.LocationPermissionScreen, controller.flowState)

        controller.onEvent(VideoSetupEvent.AllowButtonClicked)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        controller.onEvent(VideoSetupEvent.LocationPermissionGranted)

        assertEquals(listOf("requestPermission", "videoTab"), calls)
        assertTrue(headsetRepo.getVideoTabEnabled())
        assertTrue(HomeViewModel.selectVideoTabOnNextResume)
    }

    @Test
    fun bluetoothOffAfterPermissionAsksForBluetoothAndRefusalClosesSetup() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val headsetRepo = HeadsetPreferences(app)
        val controller = VideoSetupController(listener, headsetRepo)
        assertEquals(VideoSetupFlowState.EnableBluetoothScreen, controller.flowState)

        controller.onEvent(VideoSetupEvent.BluetoothNotEnabled)

        assertEquals(listOf("close"), calls)
        assertFalse(headsetRepo.getVideoTabEnabled())
    }
}
