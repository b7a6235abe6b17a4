/*
 * Hosts the headset pairing guide: it reads the guide id from its intent, lazily builds a
 * ConnectGuideViewModel with that id, and acts as the view model's Listener. The view model calls
 * back to close the screen, to open the system Bluetooth settings, and to report a connected
 * headset. Opening settings first requests the Bluetooth-admin permission when it is missing. A
 * connected headset brings up a confirmation dialog, then voice assistant selection or the home
 * screen. extractIntentData must run before viewModel is first read, because the lazy initializer
 * uses the lateinit guideId.
 */
package com.britetix.moments.ui.moments.connectguide

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.moments.connections.overview.ConnectGuideDataProvider
import com.britetix.moments.ui.moments.home.HomeActivity
import com.britetix.moments.ui.moments.settings.voiceassistant.VoiceAssistantSelectionActivity
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.moments.utils.ResourceProvider
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository

class ConnectGuideActivity : BaseActivity(), ConnectGuideViewModel.Listener {
    companion object {
        const val EXTRA_GUIDE_ID = "EXTRA_GUIDE_ID"
        /**
         * Builds the launch intent. The id passed here is what extractIntentData later reads and
         * what PairingGuide.get resolves in the view model.
         */
        fun getIntent(context: Context, guideId: String): Intent {
            val intent = Intent(context, ConnectGuideActivity::class.java)
            intent.putExtra(EXTRA_GUIDE_ID, guideId)
            return intent
        }
    }

    private lateinit var guideId: String

    override fun extractIntentData(intent: Intent) {
        guideId = intent.getStringExtra(EXTRA_GUIDE_ID)
    }

    override fun closeScreen() {
        finishActivity()
    }

    private val BT_PERMISSION_REQ_CODE = 81007007
    override fun openBluetoothSettingsScreen() {
        // If BLUETOOTH_ADMIN is missing, it requests it and continues in
        // onRequestPermissionsResult. If it is granted, the settings screen opens at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.BLUETOOTH_ADMIN),
                BT_PERMISSION_REQ_CODE
            )
        } else {
            openBluetoothSettings()
        }
    }

    private fun openBluetoothSettings() {
        val intent = Intent()

        intent.action = Settings.ACTION_BLUETOOTH_SETTINGS
        // FLAG_ACTIVITY_NEW_TASK starts the system settings screen in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        launchActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // For this request code the settings screen opens whatever grantResults holds.
            BT_PERMISSION_REQ_CODE -> openBluetoothSettings()
        }
    }

    override fun onHeadsetConnected(device: Device, vaAvailable: Boolean) {
        // Both dialog buttons share this handler, so either button marks the user onboarded. It
        // then opens voice assistant selection when vaAvailable is true, otherwise the home
        // screen.
        val positiveHandler = {
            HeadsetPreferences(MomentsApp.context).serUserOnboarded(true)
            if (vaAvailable) launchActivity(VoiceAssistantSelectionActivity.getIntent(this, true))
            else launchActivity(HomeActivity.getIntent(this))
        }

        val dialogText = getString(
            R.string.pairing_success_notification_text,
            device.headsetData().displayName
        )
        val dialogTitle = getString(R.string.pairing_success_notification_header)
        DialogHelper.showMessageDialog(
            this,
            dialogTitle,
            dialogText,
            DialogHelper.ButtonSetup.OK,
            onPositiveClicked = positiveHandler,
            onNegativeClicked = positiveHandler
        )
    }

    override val viewModel: ConnectGuideViewModel by lazy {
        ConnectGuideViewModel(
            guideId,
            ResourceProvider(),
            ConnectGuideDataProvider(
                HeadsetManager,
                ResourceProvider(),
                PreferencesVoiceAssistantRepository()
            ),
            this
        )
    }
}
