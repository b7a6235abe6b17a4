/*
 * Checks where NearbyDevicesPermissionActivity sends the user. An onboarded user who denies the
 * requested permissions goes to HomeActivity. A user not yet onboarded who skips goes to
 * OnboardingActivity. Each test opens the screen, sets the repository's onboarded flag, clicks a
 * button and reads the next started activity from the shadow activity.
 */
package com.britetix.moments.ui.bluetoothpermission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.waitForScreen
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.onboarding.connection.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The nearby-devices screen asks the OS for the permission; any answer moves on to the user's next screen. */
@RunWith(RobolectricTestRunner::class)
class NearbyDevicesPermissionActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * The onboarded flag is set on headsetRepo only after setup() has run create, start and
     * resume.
     */
    private fun open(onboarded: Boolean): NearbyDevicesPermissionActivity =
        Robolectric.buildActivity(NearbyDevicesPermissionActivity::class.java, NearbyDevicesPermissionActivity.getIntent(context))
            .setup().get().also { it.headsetRepo.setUserOnboarded(onboarded) }

    @Test
    fun allowAsksForNearbyDevicesAndAnOnboardedUserGoesHomeEvenWhenDenied() {
        val activity = open(onboarded = true)
        activity.findViewById<View>(R.id.turnOnLocationButton).performClick()
        // Robolectric shows no system dialog; the shadow only records the last permission request
        // for the test to answer.
        val request = shadowOf(activity).lastRequestedPermission
        // The request may hold more permissions than these two; only the presence of both is
        // checked.
        assertTrue(request.requestedPermissions.toList().containsAll(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)))

        // Answers as the OS would, with a denied result for each permission in the request and
        // under its request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        // Denied still leads home; the test name expects this for an onboarded user.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun notNowTakesANewUserToTheFirstOnboardingChapter() {
        val activity = open(onboarded = false)
        activity.findViewById<View>(R.id.notNowButton).performClick()
        // The first chapter is looked up on the IO dispatcher, then started from the main one.
        waitForScreen { shadowOf(activity).peekNextStartedActivity() != null }
        // waitForScreen idles the main looper up to 1000 times, 10 ms apart.
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity still returns
        // it here.
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
