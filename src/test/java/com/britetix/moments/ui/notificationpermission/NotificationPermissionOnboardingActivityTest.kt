package com.britetix.moments.ui.notificationpermission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 9: the onboarding's notification screen asks the OS for POST_NOTIFICATIONS, records it asked, and goes home. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionOnboardingActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /** Clicks the innermost clickable node that shows the text. */
    private fun clickText(view: View, text: String) {
        fun shows(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || node.children.any(::shows)
        fun find(node: SemanticsNode): SemanticsNode? =
            node.children.firstNotNullOfOrNull(::find) ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it) }
        val node = find(composeRoot(view)!!.semanticsOwner.unmergedRootSemanticsNode) ?: throw AssertionError("nothing to click shows \"$text\"")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun enableAsksForNotificationsThenRecordsItAndOpensHome() {
        val activity = Robolectric.buildActivity(NotificationPermissionOnboardingActivity::class.java, NotificationPermissionOnboardingActivity.getIntent(context)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        clickText(activity.window.decorView, context.getString(R.string.push_notif_enable_btn))
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        assertFalse(activity.headsetPreferences.isNotificationPermissionAsked)

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.headsetPreferences.isNotificationPermissionAsked)
        assertTrue(activity.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
