/*
 * Activity for notification permission onboarding. Closing it also opens the home screen, and
 * getIntent builds an explicit intent for launching it.
 */
package com.britetix.moments.ui.notificationpermission

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationPermissionOnboardingActivity : Hilt_NotificationPermissionOnboardingActivity() {
    override fun closeScreen() {
        super.closeScreen()
        // Runs only after the inherited close logic has finished.
        openHomeScreen()
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, NotificationPermissionOnboardingActivity::class.java)
        }
    }
}
