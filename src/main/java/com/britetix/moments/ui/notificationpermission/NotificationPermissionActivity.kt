/*
 * Hosts the Compose notification permission flow inside SoundPlusTheme and passes it two
 * callbacks, one that opens a rationale dialog and one that closes the screen. Every exit through
 * closeScreen first records in headsetPreferences that the permission was asked. A permission
 * result that lists POST_NOTIFICATIONS closes the screen whether or not it was granted.
 */
package com.britetix.moments.ui.notificationpermission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.util.DialogHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class NotificationPermissionActivity : Hilt_NotificationPermissionActivity() {

    @Inject
    lateinit var headsetPreferences: HeadsetPreferences

    override fun extractIntentData(intent: Intent) {
        // no data to be extracted
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SoundPlusTheme {
                NotificationPermissionNavigation(::showRationaleDialog, ::closeScreen)
            }
        }
    }

    /**
     * Both buttons close the screen, and the positive one then calls
     * launchNotificationSettingsActivity, so the asked flag is saved before settings open.
     */
    private fun showRationaleDialog() {
        DialogHelper.showMessageDialog(
            context = this,
            title = getString(R.string.push_notif_system_popup_hdr),
            msg = getString(R.string.popup_push_notif_settings_txt),
            okAction = {
                closeScreen()
                launchNotificationSettingsActivity()
            },
            cancelAction = { closeScreen() },
            positiveButtonText = getString(R.string.common_settings_btn),
            negativeButtonText = getString(R.string.common_cancel_btn)
        )
    }

    override fun closeScreen() {
        // Saved before the base close runs, so the flag is set by the dialog, the Compose callback
        // and the permission result alike.
        headsetPreferences.setNotificationPermissionAsked(true)
        super.closeScreen()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
            closeScreen()
        }
    }

    companion object {
        /**
         * Builds an explicit intent with no extras, which matches the empty extractIntentData.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, NotificationPermissionActivity::class.java)
        }
    }
}
