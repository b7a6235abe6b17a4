/*
 * The screen's button is found and clicked through the compose test helpers nodeWithText and
 * click. Robolectric's shadow records the permission request, and the test then delivers a granted
 * result itself through onRequestPermissionsResult. The "asked" preference is checked before and
 * after that result, and the finish and the start of home are checked after it.
 */
package com.britetix.moments.ui.notificationpermission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.click
import com.britetix.moments.ui.composev2.nodeWithText
import com.britetix.moments.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The onboarding's notification screen asks the OS for POST_NOTIFICATIONS, records it asked, and goes home. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionOnboardingActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun enableAsksForNotificationsThenRecordsItAndOpensHome() {
        // Idling after setup lets the screen finish composing before the button is looked up.
        val activity = Robolectric.buildActivity(NotificationPermissionOnboardingActivity::class.java, NotificationPermissionOnboardingActivity.getIntent(context)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.nodeWithText(context.getString(R.string.push_notif_enable_btn))!!.click()
        // lastRequestedPermission holds the request the activity made, including its code and
        // permissions.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The flag is still false while the request is pending, so it is set when the result comes
        // back and not when the request is made.
        assertFalse(activity.headsetPreferences.isNotificationPermissionAsked)

        // Echoing the request's own code and permissions lets the activity match the result to its
        // request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.headsetPreferences.isNotificationPermissionAsked)
        assertTrue(activity.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
