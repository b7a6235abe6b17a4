/*
 * Hosts the screen that lists headsets the app cannot work with, and serves as the Listener for
 * its UnsupportedDevicesViewModel, which it builds at construction with a data provider over
 * HeadsetManager. The view model reports three events back to it. A close request finishes the
 * screen, and a tapped row opens a details screen for that headset. A headset that connects while
 * the screen is started brings up a success dialog, which marks the user onboarded and moves on to
 * HomeActivity.
 */
package com.britetix.moments.ui.moments.unsupporteddevices

import android.content.Context
import android.content.Intent
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.moments.home.HomeActivity
import com.britetix.moments.ui.moments.unsupporteddevices.details.UnsupportedDeviceDetailsActivity
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.moments.utils.Transition
import com.britetix.moments.ui.util.DialogHelper

class UnsupportedDevicesActivity :
    BaseActivity(),
    UnsupportedDevicesViewModel.Listener {

    /**
     * The view model is created in a field initializer with this activity as its listener, so all
     * of its callbacks land here, and getViewModel returns this same instance.
     */
    private val viewModel = UnsupportedDevicesViewModel(
        UnsupportedDevicesDataProvider(HeadsetManager),
        this
    )

    override fun getViewModel() = viewModel

    override fun closeScreen() {
        finishActivity()
    }

    override fun onDeviceConnected(device: Device) {
        // Both dialog callbacks share this lambda, so dismissing the dialog and pressing OK lead
        // to the same onboarding flag and home navigation.
        val navigateToHome = {
            HeadsetPreferences(MomentsApp.context).serUserOnboarded(true)
            launchActivity(HomeActivity.getIntent(this), Transition.NONE)
        }
        DialogHelper.showMessageDialog(
            this,
            getString(R.string.pairing_success_notification_header),
            getString(
                R.string.pairing_success_notification_text,
                device.headsetData().displayName,
            ),
            DialogHelper.ButtonSetup.OK,
            onDismissListener = navigateToHome,
            onClickCallback = navigateToHome
        )
    }

    override fun deviceClicked(device: UnsupportedHeadset) {
        launchActivity(
            UnsupportedDeviceDetailsActivity.getIntent(
                this,
                device
            )
        )
    }

    override fun extractIntentData(intent: Intent) {
        // Nothing to extract at this point.
    }

    companion object {
        /**
         * No extras are put on the intent, which matches extractIntentData reading none.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, UnsupportedDevicesActivity::class.java)
        }
    }
}
