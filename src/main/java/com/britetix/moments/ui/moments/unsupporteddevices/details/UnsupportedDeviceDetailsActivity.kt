/*
 * Shows the details screen for a headset marked unsupported, reading that headset from the
 * launching intent and handing it to a view model that reports back through the Listener methods
 * below. When a headset connects while the screen is visible, it confirms the pairing in a dialog,
 * marks the user onboarded and moves to the home screen.
 */
package com.britetix.moments.ui.moments.unsupporteddevices.details

import android.content.Context
import android.content.Intent
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.moments.home.HomeActivity
import com.britetix.moments.ui.moments.unsupporteddevices.UnsupportedHeadset
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.moments.utils.Transition
import com.britetix.moments.ui.moments.utils.openInstallPageForBritetixApp
import com.britetix.moments.ui.util.DialogHelper

class UnsupportedDeviceDetailsActivity :
    BaseActivity(),
    UnsupportedDeviceDetailsViewModel.Listener {

    /**
     * Built lazily because it reads unsupportedHeadset, which is only set in extractIntentData;
     * touching viewModel before that throws, because the lateinit property is still unset.
     */
    override val viewModel: UnsupportedDeviceDetailsViewModel by lazy {
        UnsupportedDeviceDetailsViewModel(
            UnsupportedDeviceDetailsDataProvider(),
            unsupportedHeadset,
            listener = this,
        )
    }
    private lateinit var unsupportedHeadset: UnsupportedHeadset

    override fun extractIntentData(intent: Intent) {
        // The cast throws if the extra is missing or is not an UnsupportedHeadset, so launch this
        // screen through getIntent.
        unsupportedHeadset = intent.getSerializableExtra(EXTRA_DEVICE) as UnsupportedHeadset
    }

    override fun closeScreen() {
        finishActivity()
    }

    override fun onDeviceConnected(device: Device) {
        // Both dialog buttons run this same step, so dismissing the confirmation still finishes
        // onboarding and opens home.
        val goToHome = {
            HeadsetPreferences(context = MomentsApp.context).serUserOnboarded(true)
            launchActivity(HomeActivity.getIntent(this), Transition.NONE)
        }
        DialogHelper.showMessageDialog(
            this,
            getString(R.string.pairing_success_notification_header),
            getString(R.string.pairing_success_notification_text, HeadsetPreferences(context = this).getNameById(device.id)),
            DialogHelper.ButtonSetup.OK,
            onPositiveClick = { goToHome() },
            onNegativeClick = { goToHome() },
        )
    }

    override fun openInstallPageForBritetixApp(packageName: String) {
        openInstallPageForBritetixApp(this, packageName)
    }

    companion object {

        const val EXTRA_DEVICE = "EXTRA_DEVICE"

        fun getIntent(context: Context, unsupportedHeadset: UnsupportedHeadset): Intent {
            return Intent(context, UnsupportedDeviceDetailsActivity::class.java).apply {
                putExtra(EXTRA_DEVICE, unsupportedHeadset)
            }
        }
    }
}
