/*
 * Tests the home screen's last-device card with no headset connected. @Before stores a user with
 * full consent who is onboarded and had a headset connected. Each test then grants the
 * nearby-device permissions or not and may set Bluetooth off before openHome runs. openHome starts
 * the headset manager, builds HomeActivity, drains whatever activities Home started on its own,
 * and hands back the activity and its welcome card. Each test clicks a view in the card and reads
 * the next started activity, so that drain has to run first.
 */
package com.britetix.moments.ui.home.momentspage.lastdevice

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.ConsentLevel
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.connectoverview.ConnectOverviewActivity
import com.britetix.moments.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The home screen's "connect last device" card, for an onboarded user whose headset is away: it asks to
 * turn Bluetooth on and opens the system's request, without the nearby-devices permission it asks for it, and
 * "pair new" opens the connect screen.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectLastDeviceCardTest {
    private val app = ApplicationProvider.getApplicationContext<MomentsApp>()

    @Before
    fun onboardedUserWhoseHeadsetIsAway() {
        // These three stored values run before every test and make up the state the class comment
        // describes.
        SharedPrefsAppRepo().consentGivenForDataCollection = ConsentLevel.FULL
        app.headsetRepo.setUserOnboarded(true)
        app.headsetRepo.setWasHeadsetConnected(true)
    }

    /**
     * BLUETOOTH_SCAN and BLUETOOTH_CONNECT are the two permissions of Android's nearby-devices
     * group; a test that skips this call runs without them.
     */
    private fun grantNearbyDevices() =
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)

    /**
     * Nullable so end() still works when a test fails before openHome has set it.
     */
    private var homeScreen: ActivityController<HomeActivity>? = null

    @After
    fun end() {
        // close() takes the activity down through its remaining lifecycle states.
        homeScreen?.close()
        // Runs after closing Home, so no screen is still listening while the headset process ends.
        endHeadsetProcess()
    }

    private fun openHome(): Pair<HomeActivity, View> {
        // Runs before Home is built, so Home finds the headset manager already running.
        app.iniHeadsetManger()
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.getIntent(app)).setup().also { homeScreen = it }.get()
        // Runs every posted main-looper task so the card shows its final state before the test
        // reads it.
        shadowOf(Looper.getMainLooper()).idle()
        // Without this drain, a test's nextStartedActivity would return a start-up prompt instead
        // of the intent its own click caused.
        while (shadowOf(home).nextStartedActivity != null) Unit // what home opens at start (permission prompts)
        return home to home.findViewById(R.id.welcomeContent)
    }

    @Test
    fun withBluetoothOffTheCardAsksToTurnItOn() {
        grantNearbyDevices()
        // Set before openHome so the card sees Bluetooth off from the start.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_OFF)
        val (home, card) = openHome()
        assertEquals(
            app.getString(R.string.header_connection_status_enable_bt),
            card.findViewById<TextView>(R.id.statusText).text.toString(),
        )
        card.findViewById<View>(R.id.clickableText).performClick()
        // The ?. makes a click that started nothing fail as a null action mismatch, not as an
        // exception.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(home).nextStartedActivity?.action)
    }

    @Test
    fun pairNewOpensTheConnectScreen() {
        grantNearbyDevices()
        val (home, card) = openHome()
        card.findViewById<View>(R.id.pairNewBritetixButton).performClick()
        assertEquals(ConnectOverviewActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    @Test
    fun withoutNearbyDevicesTheCardAsksForThePermission() {
        // No grantNearbyDevices call here, so both nearby permissions stay ungranted.
        val (home, card) = openHome()
        val allow = card.findViewById<TextView>(R.id.bluetoothButton)
        assertEquals(app.getString(R.string.blt_perm_allow_btn), allow.text.toString())
        allow.performClick()
        // A runtime permission request is started as an activity with ACTION_REQUEST_PERMISSIONS,
        // so it shows up in the same started-activity queue.
        val request = shadowOf(home).nextStartedActivity!!
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.action)
        // Checks with contains, not equality, so the request may also carry other permissions such
        // as BLUETOOTH_CONNECT.
        assertTrue(request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.contains(Manifest.permission.BLUETOOTH_SCAN))
    }
}
