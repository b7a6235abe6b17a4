/*
 * Hosts the connection overview screen and carries out the navigation that
 * ConnectOverviewViewModel asks for through its Listener callbacks. It reads two flags from its
 * launch intent and passes them into the view model. extractIntentData has to run before viewModel
 * is first read, because the lazy initializer copies the flag values at that moment. When a
 * headset connects, the screen shows a success dialog, then marks the user onboarded and opens
 * either voice assistant selection or home.
 */
package com.britetix.moments.ui.moments.connections.overview

import android.content.Context
import android.content.Intent
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.moments.connectguide.ConnectGuideActivity
import com.britetix.moments.ui.moments.home.HomeActivity
import com.britetix.moments.ui.moments.settings.voiceassistant.VoiceAssistantSelectionActivity
import com.britetix.moments.ui.moments.unsupporteddevices.UnsupportedDevicesActivity
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.moments.utils.ResourceProvider
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository

class ConnectOverviewActivity : BaseActivity(), ConnectOverviewViewModel.Listener {

    companion object {
        private const val NAVIGATE_HOME_ON_CONNECTION = "NAVIGATE_HOME_ON_CONNECTION"
        private const val EXTRA_ALLOW_BACK = "EXTRA_ALLOW_BACK"

        /**
         * Stores both flags as boolean extras under the keys that extractIntentData reads back.
         */
        fun getIntent(
            context: Context,
            navigateHomeWhenDeviceConnected: Boolean,
            allowBackPress: Boolean
        ): Intent {
            val intent = Intent(context, ConnectOverviewActivity::class.java)
            intent.putExtra(NAVIGATE_HOME_ON_CONNECTION, navigateHomeWhenDeviceConnected)
            intent.putExtra(EXTRA_ALLOW_BACK, allowBackPress)
            return intent
        }
    }

    private var navigateHomeWhenConnected: Boolean = false
    private var allowBackPress: Boolean = false

    /**
     * If this is read before extractIntentData runs, both flags stay false for this instance.
     */
    override val viewModel: ConnectOverviewViewModel by lazy {
        ConnectOverviewViewModel(
            allowBackPress = allowBackPress,
            navigateHomeWhenDeviceConnected = navigateHomeWhenConnected,
            dataProvider = ConnectGuideDataProvider(HeadsetManager, ResourceProvider(), PreferencesVoiceAssistantRepository()),
            listener = this
        )
    }

    override fun extractIntentData(intent: Intent) {
        // Missing extras default to false, which blocks back navigation.
        navigateHomeWhenConnected = intent.getBooleanExtra(NAVIGATE_HOME_ON_CONNECTION, false)
        allowBackPress = intent.getBooleanExtra(EXTRA_ALLOW_BACK, false)
    }

    override fun closeScreen() {
        // Goes through onBackPressed, so closing is ignored whenever back press is not allowed.
        onBackPressed()
    }

    override fun openConnectGuideScreen(guideId: String) {
        launchActivity(ConnectGuideActivity.getIntent(this, guideId))
    }

    override fun onBackPressed() {
        if (allowBackPress) {
            super.onBackPressed()
        }
    }

    override fun onHeadsetConnected(device: Device, alexaAvailable: Boolean) {
        // The same lambda is passed as both dialog callbacks, so either path marks onboarding done
        // and moves on.
        val launchNextActivity = {
            HeadsetPreferences(MomentsApp.context).serUserOnboarded(true)
            if (alexaAvailable) {
                launchActivity(VoiceAssistantSelectionActivity.getIntent(this, true))
            } else {
                launchActivity(HomeActivity.getIntent(this))
            }
        }

        val connectSuccessMessageText = getString(R.string.pairing_success_notification_text, device.headsetData().displayName)
        DialogHelper.showMessageDialog(this, getString(R.string.pairing_success_notification_header), connectSuccessMessageText, DialogHelper.ButtonSetup.OK, launchNextActivity, launchNextActivity)
    }

    override fun navigateToUnsupportedDevices() {
        launchActivity(UnsupportedDevicesActivity.getIntent(this))
    }
}
