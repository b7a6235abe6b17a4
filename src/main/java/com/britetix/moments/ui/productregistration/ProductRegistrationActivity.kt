/*
 * Hosts the product registration screen and reacts to the view model's result callbacks with a
 * toast or a closing dialog. The view model is built lazily with this activity as listener. It
 * gets a data provider that checks emails against the platform email pattern and registers through
 * the injected service, plus scenario counts and package info. getIntent stores whether the screen
 * should close when the headset disconnects.
 */
package com.britetix.moments.ui.productregistration

import android.content.Context
import android.content.Intent
import android.util.Patterns
import androidx.annotation.StringRes
import com.britetix.moments.R
import com.britetix.moments.app.AppSessionWatcher
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.definition.hasWarranty
import com.britetix.moments.jabralib.meta.AppInfo
import com.britetix.moments.productregistration.PreferenceProductRegistrationRepo
import com.britetix.moments.ratings.ScenarioCountDataProvider
import com.britetix.moments.ratings.ScenarioCountPreferences
import com.britetix.moments.supportservice.ProductRegistrationService
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.toast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProductRegistrationActivity :
    Hilt_ProductRegistrationActivity(),
    ProductRegistrationViewModel.Listener {

    @Inject
    lateinit var productRegistrationService: ProductRegistrationService

    /**
     * Building the view model reads the lateinit productRegistrationService, so it must not be
     * first accessed before Hilt has injected it.
     */
    override val viewModel: ProductRegistrationViewModel by lazy {
        ProductRegistrationViewModel(
            this,
            BaseMenuComponent(HeadsetManager.deviceProvider),
            popOnDisconnect,
            ResourceProvider(),
            ProductRegistrationDataProvider(
                HeadsetManager,
                requireNotNull(Patterns.EMAIL_ADDRESS),
                productRegistrationService,
                PreferenceProductRegistrationRepo(),
                headsetRepo,
            ),
            ScenarioCountDataProvider(
                ScenarioCountPreferences(),
                AppSessionWatcher,
                headsetRepo,
            ),
            AppInfo.getPackageInfo(this),
            this,
        )
    }

    companion object {
        private const val POP_ON_DISCONNECT = "POP_ON_DISCONNECT"

        /**
         * The flag travels as a Boolean extra under POP_ON_DISCONNECT.
         */
        fun getIntent(context: Context, popOnDisconnect: Boolean) =
            Intent(context, ProductRegistrationActivity::class.java).apply {
                putExtra(POP_ON_DISCONNECT, popOnDisconnect)
            }
    }

    /**
     * Passes finishActivity for both dialog callbacks, so either one runs the same close action.
     */
    private fun showDialogAndCloseScreen(
        @StringRes
        titleRes: Int,
        msg: String
    ) {
        DialogHelper.showMessageDialog(
            this,
            getString(titleRes),
            msg,
            DialogHelper.ButtonSetup.OK(),
            ::finishActivity,
            ::finishActivity,
        )
    }

    /**
     * Shows only a toast and leaves the form open for correction.
     */
    override fun onInvalidEmailEntered() {
        toast(R.string.device_registration_invalid_email_body)
    }

    override fun onProductRegistered(deviceName: String) {
        // Picks the full or the basic success body from the connected device's warranty flag. Both
        // strings format the device name in.
        val hasWarranty = HeadsetManager.connectedDevice?.definition.hasWarranty
        val body = if (hasWarranty) {
            getString(R.string.device_registration_registration_success_body, deviceName)
        } else {
            getString(R.string.device_registration_registration_success_basic_body, deviceName)
        }

        showDialogAndCloseScreen(R.string.device_registration_registration_success_header, body)
    }

    override fun onProductRegistrationFailed() {
        showDialogAndCloseScreen(
            R.string.device_registration_registration_failed_header,
            getString(R.string.device_registration_registration_failed_body),
        )
    }
}
