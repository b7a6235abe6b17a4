/*
 * Hosts the headset personalization screen and serves as the listener for its view model. The
 * companion factory wires the view model with repositories, headset components, an internet
 * checker and a call-state source, and passes it the popOnDisconnect value read from the activity.
 * The view model calls back through the Listener methods. Each of those either builds the target
 * screen's intent, usually tagged with an entry point, and hands it to launchActivity, or it shows
 * an OK dialog.
 */
package com.britetix.moments.ui.headset

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager

import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.data.PersonalizeItemRepositoryImpl
import com.britetix.moments.data.local.room.AppDatabase
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.languageupdate.LanguageListActivity
import com.britetix.moments.quickstartguide.QsgGuideRepositoryImpl
import com.britetix.moments.ui.composev2.bluetoothconnections.BluetoothConnectionsActivity
import com.britetix.moments.ui.composev2.firmwareupdate.FWUActivity
import com.britetix.moments.ui.composev2.microphonequalityindicator.MicrophoneQualityIndicatorActivity
import com.britetix.moments.ui.composev2.smartbutton.SmartButtonActivity
import com.britetix.moments.ui.composev2.windmode.WindModeActivity
import com.britetix.moments.ui.ffanc.FFANCActivity
import com.britetix.moments.ui.globalsettings.GetGlobalSettingsItemsUseCase
import com.britetix.moments.ui.home.discoverpage.UserManualComponent
import com.britetix.moments.ui.home.header.HeaderDataProvider
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallLiveData
import com.britetix.moments.ui.mycontrols.MyControlsMenuActivity
import com.britetix.moments.ui.mysound.MySoundActivity
import com.britetix.moments.ui.renamingheadset.RenamingHeadsetActivity
import com.britetix.moments.ui.sealtest.SealTestActivity
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.activities.BaseActivity
import com.britetix.moments.ui.util.viewmodels.ViewModel
import com.britetix.moments.util.InternetChecker
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PersonalizeHeadsetActivity : Hilt_PersonalizeHeadsetActivity(), PersonalizeHeadsetViewModel.Listener {
    companion object {
        /**
         * Builds the launch intent with the flag stored as the POP_ON_DISCONNECT boolean extra, so
         * whatever reads it back must use that exact key.
         */
        fun getIntent(context: Context, popOnDisconnect: Boolean): Intent {
            return Intent(context, PersonalizeHeadsetActivity::class.java).apply {
                putExtra("POP_ON_DISCONNECT", popOnDisconnect)
            }
        }

        /**
         * Reads popOnDisconnect, headsetRepo, deviceProvider and headerDataProvider from the
         * activity, so it must run only after all of those are set.
         */
        private fun createViewModel(activity: PersonalizeHeadsetActivity): PersonalizeHeadsetViewModel {
            // The safe cast gives null when the service is missing or has another type, and that
            // null goes to InCallLiveData unchanged.
            val telephonyManager =
                MomentsApp.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            return PersonalizeHeadsetViewModel(
                activity,
                BaseMenuComponent(HeadsetManager.deviceProvider),
                activity.popOnDisconnect,
                activity,
                activity.headsetRepo,
                PersonalizeItemRepositoryImpl(AppDatabase.getInstance(MomentsApp.context)),
                InternetChecker(),
                HeadsetComponent(
                    UserManualComponent(),
                    activity.headsetRepo,
                    activity.deviceProvider,
                    activity.headerDataProvider,
                    ResourceProvider(),
                    PreferencesVoiceAssistantRepository(),
                    QsgGuideRepositoryImpl(),
                    GetGlobalSettingsItemsUseCase(activity.deviceProvider)
                ),
                ResourceProvider(),
                InCallLiveData(telephonyManager)
            )
        }
    }

    /**
     * Built lazily because headerDataProvider is a lateinit field that is not set at construction,
     * and reading it then would throw. The view model is created on first access and kept for the
     * rest of the activity's life.
     */
    override val viewModel: ViewModel by lazy {
        createViewModel(this)
    }

    @Inject
    lateinit var headerDataProvider: HeaderDataProvider
    /**
     * Captured once when the activity is constructed and not read again afterwards.
     */
    val deviceProvider = HeadsetManager.deviceProvider
    override fun openFirmwareUpdate() {
        launchActivity(FWUActivity.getIntent(this))
    }

    /**
     * Tagged with the HEADSET_PAGE entry point, while most screens opened here use
     * PERSONALIZATION.
     */
    override fun openMySound() {
        launchActivity(
            MySoundActivity.getIntent(
                this,
                MySoundActivity.MySoundEntryPoint.HEADSET_PAGE
            )
        )
    }

    override fun openSealTestScreen() {
        launchActivity(
            SealTestActivity.getIntent(
                this,
                SealTestActivity.SealTestUiEntryPoint.PERSONALIZATION
            )
        )
    }

    override fun openFFANCScreen() {
        launchActivity(
            FFANCActivity.getIntent(
                this,
                FFANCActivity.FFANCUiEntryPoint.PERSONALIZATION
            )
        )
    }

    override fun openMyControls() {
        launchActivity(
            MyControlsMenuActivity.getIntent(this, MyControlsMenuActivity.MyControlsUiEntryPoint.PERSONALIZATION)
        )
    }

    override fun openRenamingScreen() {
        launchActivity(
            RenamingHeadsetActivity.getIntent(this, true)
        )
    }

    override fun openConnectionModeScreen() {
        launchActivity(
            BluetoothConnectionsActivity.getIntent(
                this,
                BluetoothConnectionsActivity.Companion.BluetoothConnectionsUiEntryPoint.PERSONALIZATION,
                true
            )
        )
    }

    override fun openMicrophoneQualityIndicatorScreen() {
        launchActivity(
            MicrophoneQualityIndicatorActivity.getIntent(
                this,
                MicrophoneQualityIndicatorActivity.Companion.MicrophoneQualityIndicatorUiEntryPoint.PERSONALIZATION,
                true
            )
        )
    }

    override fun openLanguageListScreen() {
        launchActivity(LanguageListActivity.getIntent(this))
    }

    override fun showFFAncInCallError() {
        DialogHelper.showOkDialog(
            this,
            R.string.ffanc_personalize_popup_block_hdr,
            R.string.ffanc_personalize_popup_active_call_block_txt
        )
    }

    override fun openSmartButtonScreen() {
        launchActivity(
            SmartButtonActivity.getIntent(
                this,
                SmartButtonActivity.Companion.SmartButtonUiEntryPoint.PERSONALIZATION,
                true
            )
        )
    }

    override fun showNoInternetAvailablePopup() {
        // Skips the dialog once the activity is finishing, because showing a dialog on a window
        // that is being torn down can fail with a bad-token error.
        if (isFinishing) return
        DialogHelper.showOkDialog(this, R.string.no_internet_title, null)
    }

    /**
     * Tagged with the SETTINGS entry point rather than PERSONALIZATION.
     */
    override fun openWindModeScreen() {
        launchActivity(
            WindModeActivity.getIntent(
                this,
                WindModeActivity.Companion.WindModeUiEntryPoint.SETTINGS,
                true
            )
        )
    }
}
