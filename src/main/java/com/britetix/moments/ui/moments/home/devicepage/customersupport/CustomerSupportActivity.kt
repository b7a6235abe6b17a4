/*
 * Hosts the customer support screen. It creates CustomerSupportViewModel with itself as both
 * lifecycle owner and listener, and carries out the listener callbacks by finishing, opening URLs
 * or showing a dialog. The view model decides when each callback fires, and this activity only
 * turns them into navigation. In the firmware dialog, the update button starts the firmware update
 * flow through FwuRouter, tagged with the customer support origin, while the later button's action
 * is empty.
 */
package com.britetix.moments.ui.moments.home.devicepage.customersupport

import android.content.Context
import android.content.Intent

import com.britetix.moments.R
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateAvailableEnteredInsightEvent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.devicedetails.fwu.FwuRouter
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.util.viewmodels.ViewModel
import com.britetix.moments.ui.util.DialogHelper

class CustomerSupportActivity : BaseActivity(), CustomerSupportViewModel.Listener {

    /**
     * Built as a field initializer, so it receives this before onCreate runs; HeadsetManager is
     * passed as the DeviceProvider.
     */
    private val viewModel = CustomerSupportViewModel(
        this,
        this,
        HeadsetPreferences(MomentsApp.context),
        HeadsetManager
    )

    companion object {
        // Adds no extras, since extractIntentData reads nothing.
        fun getIntent(context: Context) = Intent(context, CustomerSupportActivity::class.java)
    }

    override fun getViewModel(): ViewModel = viewModel

    override fun extractIntentData(intent: Intent) {
    }

    override fun closeScreen() {
        finishActivity()
    }

    override fun openGdprScreen() {
        // Opens a fixed link from string resources, unlike contact support, whose URL comes from
        // the view model.
        val url = getString(R.string.britetix_support_link)
        openUrl(url)
    }

    override fun openContactSupportScreen(url: String) {
        openUrl(url)
    }

    override fun showFWUDialogAvailable() {
        // Avoids showing a dialog on an activity that is already going away.
        if (isFinishing) {
            return
        }

        DialogHelper.showMessageDialog(
            this,
            getString(R.string.britetix_support_fwpop_hdr),
            getString(R.string.britetix_support_fwpop_txt),
            DialogHelper.ButtonSetup.CUSTOM(
                getString(R.string.britetix_support_fwpop_btn_upd),
                getString(R.string.britetix_support_fwpop_btn_later)
            ),
            leftButtonAction = {
                FwuRouter(HeadsetManager).launchFwu(
                    this,
                    FirmwareUpdateAvailableEnteredInsightEvent.Origin.CUSTOMER_SUPPORT
                )
            },
            rightButtonAction = {}
        )
    }
}
