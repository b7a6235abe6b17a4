/*
 * Tests where SplashActivity routes the user. A test first sets the consent level through
 * SharedPrefsAppRepo and the onboarded flag through headsetRepo, then calls routedTo, which
 * launches the splash, waits for an activity start and returns that activity's class name. The
 * route is ConsentActivity when there is no consent, HomeActivity when the user is onboarded and
 * consented, and NearbyDevicesPermissionActivity or OnboardingActivity for a consented new user,
 * depending on the BLUETOOTH_SCAN grant. The last test pairs the device definitions the splash
 * loads with the DeviceProductId values.
 */
package com.britetix.moments.ui.splash

import android.Manifest
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.ConsentLevel
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.datacollection.ConsentActivity
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.DeviceProductId.DEVELOPER_BOARD
import com.britetix.moments.jabralib.devices.DeviceProductId.DEVELOPER_BOARD_MS
import com.britetix.moments.jabralib.devices.DeviceProductId.EVALUATION_BOARD_MS
import com.britetix.moments.jabralib.devices.DeviceProductId.EVALUATION_BOARD_UC
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider
import com.britetix.moments.ui.bluetoothpermission.NearbyDevicesPermissionActivity
import com.britetix.moments.ui.composev2.waitForScreen
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.onboarding.connection.OnboardingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Launch and route: the launcher's SplashActivity, opened from its intent under MomentsApp, sends a first
 * run to the data-collection consent and an onboarded user home; the steps between (nearby devices, onboarding)
 * and the device definitions it loads at start.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = ApplicationProvider.getApplicationContext<MomentsApp>()

    /**
     * Each call launches a new splash, so a test can route again after changing state.
     */
    private fun routedTo(): String? {
        val splash = shadowOf(Robolectric.buildActivity(SplashActivity::class.java, SplashActivity.getIntent(app)).setup().get())
        // the route may wait on a background look-up (onboarding's first chapter)
        waitForScreen { splash.peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent it returns; a missing intent or component gives
        // null.
        return splash.nextStartedActivity?.component?.className
    }

    @Test
    fun firstRunAsksForDataCollectionConsent() {
        // Neither consent nor onboarding is set here.
        assertEquals(ConsentActivity::class.java.name, routedTo())
    }

    @Test
    fun onboardedUserWhoConsentedGoesHome() {
        SharedPrefsAppRepo().consentGivenForDataCollection = ConsentLevel.FULL
        app.headsetRepo.setUserOnboarded(true)
        assertEquals(HomeActivity::class.java.name, routedTo())
    }

    @Test
    fun onboardedUserWithoutConsentIsAskedForItFirst() {
        // Onboarding alone is not enough: with no consent set the route is still ConsentActivity.
        app.headsetRepo.setUserOnboarded(true)
        assertEquals(ConsentActivity::class.java.name, routedTo())
    }

    @Test
    fun newUserWhoConsentedIsAskedForNearbyDevicesThenOnboarded() {
        // Consent is given but the user is not onboarded, and BLUETOOTH_SCAN is not granted yet.
        SharedPrefsAppRepo().consentGivenForDataCollection = ConsentLevel.REQUIRED
        assertEquals(NearbyDevicesPermissionActivity::class.java.name, routedTo())
        // Grants through the application's shadow; the second routedTo launches a fresh splash,
        // which must then skip the permission step.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN)
        assertEquals(OnboardingActivity::class.java.name, routedTo())
    }

    @Test
    fun everyKnownProductHasTheDeviceDefinitionTheSplashLoads() {
        // runBlocking because the loader is a suspend function.
        val definitions = runBlocking { DeviceDefinitionProvider(app).getAllDeviceDefinition() }
        // one each; the four boards share the developer board's
        val sharing = DeviceProductId.values().zip(definitions).filter { (id, definition) -> definition.productId != id }
        // zip pairs definitions with enum values by position, so this relies on one definition per
        // product in declaration order; DEVELOPER_BOARD matches its own definition and is not
        // listed.
        assertEquals(listOf(DEVELOPER_BOARD_MS, EVALUATION_BOARD_UC, EVALUATION_BOARD_MS), sharing.map { it.first })
        // Every mismatched pair must carry DEVELOPER_BOARD's definition.
        assertTrue(sharing.all { it.second.productId == DEVELOPER_BOARD })
    }
}
