/*
 * Tests video setup at two levels. VideoSetupController is driven directly with a listener that
 * records each callback in calls, in order. VideoSetupActivity and HomeActivity are run under
 * Robolectric. Permission, location and Bluetooth are set through shadows before the controller is
 * built or the deciding event is sent. That order matters because the starting flowState depends
 * on them: with everything but Bluetooth on, the controller starts at EnableBluetoothScreen.
 */
package com.britetix.moments.ui.videosetup

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.location.LocationManager
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.startManifestProviders
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.clickText
import com.britetix.moments.ui.composev2.idleMain
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.home.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DeviceStateController

/**
 * Enabling the video tab walks permission, location and Bluetooth before the tab is switched on; on the screen,
 * "turn on location" opens the location settings (Play services are not on this phone), and location turned on there
 * ends the setup.
 */
@RunWith(RobolectricTestRunner::class)
class VideoSetupControllerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val calls = mutableListOf<String>()
    /**
     * Each callback only appends a label. Both location-settings callbacks log the same label, so
     * these tests don't tell the two apart.
     */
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
        // Runs before each test, ahead of any controller or activity being built.
        DeviceStateController.init(app)
    }

    @Test
    fun grantedPermissionWithLocationAndBluetoothOnEnablesTheVideoTab() {
        val headsetRepo = HeadsetPreferences(app)
        val controller = VideoSetupController(listener, headsetRepo)
        // Before any permission is granted, the flow starts on the permission screen.
        assertEquals(VideoSetupFlowState.LocationPermissionScreen, controller.flowState)

        controller.onEvent(VideoSetupEvent.AllowButtonClicked)
        // The grant, location and Bluetooth are all set after the Allow click but before the
        // granted event. So when the controller checks state on that event, all three are on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        controller.onEvent(VideoSetupEvent.LocationPermissionGranted)

        // Exactly two calls, so no location or Bluetooth settings screen was opened on the way to
        // the video tab.
        assertEquals(listOf("requestPermission", "videoTab"), calls)
        assertTrue(headsetRepo.getVideoTabEnabled())
        // A static flag on HomeViewModel, set together with the stored preference.
        assertTrue(HomeViewModel.selectVideoTabOnNextResume)
    }

    @Test
    fun bluetoothOffAfterPermissionAsksForBluetoothAndRefusalClosesSetup() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val headsetRepo = HeadsetPreferences(app)
        val controller = VideoSetupController(listener, headsetRepo)
        // Permission and location are already on, so the flow skips straight to the Bluetooth
        // screen.
        assertEquals(VideoSetupFlowState.EnableBluetoothScreen, controller.flowState)

        controller.onEvent(VideoSetupEvent.BluetoothNotEnabled)

        // Refusing Bluetooth only closes the screen and leaves the video tab off.
        assertEquals(listOf("close"), calls)
        assertFalse(headsetRepo.getVideoTabEnabled())
    }

    @Test
    fun turnOnLocationOnTheScreenOpensTheLocationSettingsAndGoesOn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The location shadow is kept so location can be turned on later, while the settings
        // screen is open.
        val location = shadowOf(app.getSystemService(LocationManager::class.java)).apply { setLocationEnabled(false) }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val activity = Robolectric.buildActivity(VideoSetupActivity::class.java, VideoSetupActivity.getIntent(app)).setup().get()
        idleMain()

        activity.clickText(app.getString(R.string.enable_location_turn_on))
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.action)
        // Location is turned on before the result arrives, so the activity finds it on when it
        // checks again.
        location.setLocationEnabled(true)
        // The settings screen sets no result: the app gets it back cancelled.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)

        // The settings screen came back cancelled, yet the activity finishes with RESULT_OK, so
        // the outcome follows device state and not the returned code.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun setupLeftWithoutThePermissionTellsHomesVideoPageItWasDenied() {
        startManifestProviders(app as MomentsApp)
        val homeScreen = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.getIntent(app)).setup()
        val home = homeScreen.get()
        // Drains every activity Home started while launching, so the next started-for-result read
        // is the setup screen.
        while (shadowOf(home).nextStartedActivity != null) Unit

        home.openVideoSetupScreens()
        val setup = shadowOf(home).nextStartedActivityForResult
        assertEquals(VideoSetupActivity::class.java.name, setup.intent.component?.className)
        // A cancelled result stands for setup left without the permission.
        shadowOf(home).receiveResult(setup.intent, Activity.RESULT_CANCELED, null)
        idleMain()

        assertTrue(home.viewModel.videoPageViewModel.preconditionsDeniedForVideo)
        // Tears down Home and the headset process that startManifestProviders brought up, so they
        // don't carry into other tests.
        homeScreen.pause().stop().destroy()
        endHeadsetProcess()
    }
}
