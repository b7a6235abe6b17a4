/*
 * Acts as the Listener for CustomerSupportViewModel. The view model calls back into the overrides
 * here, and each one turns a request into a URL opened, another activity launched, the activity
 * closed, or a two-button dialog shown. The activity passes itself into the view model's
 * constructor and keeps no other state of its own.
 */
package com.britetix.moments.ui.home.devicepage.customersupport

import android.content.Context
import android.content.Intent
import com.britetix.moments.R
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateAvailableEnteredInsightEvent
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.composev2.firmwareupdate.FWUActivity
import com.britetix.moments.ui.home.videopage.technicalinfo.VideoTechnicalInfoActivity
import com.britetix.moments.ui.technicalinfo.TechnicalInfoActivity
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.video.VideoPreferences
import dagger.hilt.android.AndroidEntryPoint

/**
 * The ABOUT tab's support screen: contact support for the headset or the video device, GDPR,
 * technical information, and the firmware pop-up when an update is waiting.
 */
@AndroidEntryPoint
class CustomerSupportActivity : Hilt_CustomerSupportActivity(), CustomerSupportViewModel.Listener {

    /**
     * Built on first read of viewModel rather than at construction, so headsetRepo and
     * imageManager are read at that moment. Every later read returns the same instance.
     */
    override val viewModel: CustomerSupportViewModel by lazy {
        CustomerSupportViewModel(
            this,
            this,
            headsetRepo,
            VideoPreferences.get(),
            HeadsetManager.deviceProvider,
            ResourceProvider(),
            imageManager,
        )
    }

    companion object {
        /**
         * The intent carries no extras, which matches extractIntentData reading nothing.
         */
        fun getIntent(context: Context) = Intent(context, CustomerSupportActivity::class.java)
    }

    override fun extractIntentData(intent: Intent) {
        // no intent data for this screen
    }

    override fun closeScreen() {
        finishActivity()
    }

    /**
     * Video support always opens a fixed string-resource link, while headset support opens
     * whatever URL the view model passes in.
     */
    override fun openContactSupportForVideo() {
        openUrl(getString(R.string.customer_support_link))
    }

    override fun openContactSupportForHeadset(url: String) {
        openUrl(url)
    }

    /**
     * The GDPR request opens a string-resource link in the same way as video support, rather than
     * launching a separate screen.
     */
    override fun openGdprScreen() {
        openUrl(getString(R.string.britetix_support_link))
    }

    override fun openVideoTechnicalInformation() {
        launchActivity(VideoTechnicalInfoActivity.getIntent(this))
    }

    override fun openHeadsetTechnicalInformation() {
        launchActivity(TechnicalInfoActivity.getIntent(this))
    }

    /**
     * Returns early while the activity is finishing, so no dialog is shown on a screen that is
     * closing.
     */
    override fun showFWUDialogAvailable() {
        if (isFinishing) {
            return
        }
        // The update button launches the firmware update screen with the CUSTOMER_SUPPORT origin.
        // The later button runs an empty action, so it only dismisses the dialog.
        DialogHelper.showMessageDialog(
            this,
            getString(R.string.britetix_support_fwpop_hdr),
            getString(R.string.britetix_support_fwpop_txt),
            DialogHelper.ButtonSetup.CUSTOM(
                getString(R.string.britetix_support_fwpop_btn_upd),
                getString(R.string.britetix_support_fwpop_btn_later)
            ),
            okAction = {
                launchActivity(
                    FWUActivity.getIntent(
                        this,
                        origin = FirmwareUpdateAvailableEnteredInsightEvent.Origin.CUSTOMER_SUPPORT,
                    ),
                )
            },
            cancelAction = {}
        )
    }
}
