/*
 * Hosts the smart sound settings screen for one device product ID, which arrives in the launch
 * intent built by getIntent. The view model is created lazily from that ID, so extractIntentData
 * has to run before viewModel is first read. The activity is the listener for both view models: it
 * shows a warning dialog when prompts are turned off, and it finishes when asked to close. While
 * started, it watches the headset connection and closes itself on disconnect.
 */
package com.britetix.moments.ui.home.momentspage.smartsound.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.britetix.moments.R
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.smartsound.SharedPrefsSmartSoundSettingsRepository
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.activities.BaseActivity
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.ui.util.viewmodels.ViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SmartSoundSettingsActivity : Hilt_SmartSoundSettingsActivity(), SmartSoundSettingsViewModel.Listener {

    private lateinit var productId: DeviceProductId

    /**
     * Lazy so createViewModel runs only on first access; if that happens before extractIntentData,
     * reading the lateinit productId throws.
     */
    override val viewModel: ViewModel by lazy { createViewModel(this) }

    override fun extractIntentData(intent: Intent) {
        // The non-null cast throws if the extra is missing or holds another type.
        productId = intent.getSerializableExtra(DEVICE_PRODUCT_ID_EXTRA_KEY) as DeviceProductId
    }

    override fun promptBeAware() {
        DialogHelper.showOkDialog(this, R.string.ss_mom_change_warning_pop_hdr, R.string.ss_mom_change_warning_pop_txt)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOpenFromActivity(BaseActivity.OpenFromActivity.SMARTSOUND)
    }

    override fun closeScreen() {
        finish()
    }

    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so a disconnect closes the screen only while it
        // is started.
        HeadsetManager.addDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
    }

    override fun onStop() {
        super.onStop()
        HeadsetManager.removeDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
    }

    private fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        if (deviceConnectionState is DeviceConnectionState.Disconnected) {
            finish()
        }
    }

    companion object {
        /**
         * getIntent and extractIntentData both use this constant, so the stored key and the read
         * key always match.
         */
        private const val DEVICE_PRODUCT_ID_EXTRA_KEY = "DEVICE_PRODUCT_ID_EXTRA_KEY "

        private fun createViewModel(
            activity: SmartSoundSettingsActivity
        ): SmartSoundSettingsViewModel {
            // Dependency creation
            val preferences = getPreferences()
            // A new repository over the app preferences is built each time a view model is
            // created.
            val repository = SharedPrefsSmartSoundSettingsRepository(preferences)

            return SmartSoundSettingsViewModel(
                activity,
                repository,
                activity.productId
            )
        }

        fun getIntent(context: Context, deviceProductId: DeviceProductId): Intent {
            return Intent(context, SmartSoundSettingsActivity::class.java).apply {
                putExtra(DEVICE_PRODUCT_ID_EXTRA_KEY, deviceProductId)
            }
        }
    }
}
