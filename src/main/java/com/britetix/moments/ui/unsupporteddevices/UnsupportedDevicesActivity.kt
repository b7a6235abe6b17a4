/*
 * Lists the unsupported headsets and opens the details screen for the one tapped. The activity
 * builds its view model with HeadsetManager as the connection source and its own imageManager,
 * then acts as that view model's Listener. While the screen is started, a newly connected device
 * triggers a pairing dialog whose callbacks both lead to HomeActivity.
 */
package com.britetix.moments.ui.unsupporteddevices

import android.content.Context
import android.content.Intent
import com.britetix.moments.R
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.unsupporteddevicedetails.UnsupportedDeviceDetailsActivity
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.Transition
import com.britetix.moments.ui.util.activities.BaseActivity
import com.britetix.moments.unsupporteddevices.UnsupportedHeadset
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnsupportedDevicesActivity :
    Hilt_UnsupportedDevicesActivity(),
    UnsupportedDevicesViewModel.Listener {

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, UnsupportedDevicesActivity::class.java)
    }

    override val viewModel: UnsupportedDevicesViewModel by lazy {
        createViewModel(this)
    }

    private fun createViewModel(activity: UnsupportedDevicesActivity): UnsupportedDevicesViewModel {
        // HeadsetManager serves as the DeviceProvider that the data provider listens to.
        val dataProvider = UnsupportedDevicesDataProvider(HeadsetManager)
        return UnsupportedDevicesViewModel(
            dataProvider = dataProvider,
            listener = activity,
            imageManager = activity.imageManager
        )
    }

    private fun navigateToHome() {
        launchActivity(HomeActivity.getIntent(this), Transition.NONE)
    }

    override fun closeScreen() {
        finishActivity()
    }

    override fun deviceClicked(device: UnsupportedHeadset) {
        // The headset travels as an intent extra that the details activity reads in
        // extractIntentData. This uses launchActivity's default transition, unlike
        // navigateToHome's Transition.NONE.
        launchActivity(UnsupportedDeviceDetailsActivity.getIntent(this, device))
    }

    /**
     * This screen takes no extras, so there is nothing to read.
     */
    override fun extractIntentData(intent: Intent) {}

    override fun onDeviceConnected(device: Device) {
        // Same dialog as the details screen: one lambda fills both callbacks, so both navigate
        // home.
        val onClick = { navigateToHome() }
        val message = getString(R.string.pairing_success_notification_text, device.infoHandler.productName)
        DialogHelper.showMessageDialog(this, getString(R.string.pairing_success_notification_header), message, DialogHelper.ButtonSetup.OK(), onClick, onClick)
    }
}
