/*
 * Shows the details screen for one unsupported headset picked on the list screen. getIntent puts
 * the headset into the intent, and extractIntentData reads it back into unsupportedHeadset. The
 * lazily built view model reads that field, so the extra must be extracted before viewModel is
 * first touched. The activity is also the view model's Listener: it closes itself, opens the app
 * install page, and shows a pairing dialog that leads home when a device connects.
 */
package com.britetix.moments.ui.unsupporteddevicedetails

import android.content.Context
import android.content.Intent
import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.Transition
import com.britetix.moments.ui.util.activities.BaseActivity
import com.britetix.moments.ui.util.openInstallPageForBritetixApp
import com.britetix.moments.unsupporteddevices.UnsupportedHeadset
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnsupportedDeviceDetailsActivity : Hilt_UnsupportedDeviceDetailsActivity(),
    UnsupportedDeviceDetailsViewModel.Listener {

    companion object {
        const val EXTRA_DEVICE = "EXTRA_DEVICE"

        fun getIntent(context: Context, unsupportedHeadset: UnsupportedHeadset): Intent {
            return Intent(context, UnsupportedDeviceDetailsActivity::class.java).also {
                // Stored under EXTRA_DEVICE as a Serializable extra; extractIntentData reads it
                // back with getSerializableExtra.
                it.putExtra(EXTRA_DEVICE, unsupportedHeadset)
            }
        }
    }

    /**
     * Set only by extractIntentData; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var unsupportedHeadset: UnsupportedHeadset

    /**
     * Lazy, so the view model is built only after the lateinit headset has been set.
     */
    override val viewModel: UnsupportedDeviceDetailsViewModel by lazy {
        createViewModel(this)
    }

    private fun createViewModel(activity: UnsupportedDeviceDetailsActivity): UnsupportedDeviceDetailsViewModel {
        val dataProvider = UnsupportedDeviceDetailsDataProvider()
        return UnsupportedDeviceDetailsViewModel(
            dataProvider = dataProvider,
            unsupportedHeadset = activity.unsupportedHeadset,
            listener = activity
        )
    }

    private fun navigateToHome() {
        launchActivity(HomeActivity.getIntent(this), Transition.NONE)
    }

    override fun closeScreen() {
        finishActivity()
    }

    override fun extractIntentData(intent: Intent) {
        // The cast throws if the extra is missing or is not an UnsupportedHeadset.
        unsupportedHeadset = intent.getSerializableExtra(EXTRA_DEVICE) as UnsupportedHeadset
    }

    override fun onDeviceConnected(device: Device) {
        // The same lambda fills both dialog callbacks, so both return the user to HomeActivity.
        val onClick = { navigateToHome() }
        val message = getString(R.string.pairing_success_notification_text, device.infoHandler.productName)
        DialogHelper.showMessageDialog(this, getString(R.string.pairing_success_notification_header), message, DialogHelper.ButtonSetup.OK(), onClick, onClick)
    }

    override fun openInstallPageForBritetixApp(packageName: String) {
        // With two arguments this call resolves to the imported top-level function, not back to
        // this override.
        openInstallPageForBritetixApp(this, packageName)
    }
}
