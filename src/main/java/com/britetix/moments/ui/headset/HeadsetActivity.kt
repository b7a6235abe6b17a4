/*
 * Hosts the headset menu and turns HeadsetViewModel.Listener callbacks into navigation and
 * dialogs. The view model is built by hand on first use, wiring one shared device provider and
 * several repositories, with this activity passed in several slots. Each open method launches
 * another screen through launchActivity. Firmware update first checks connectivity, rating needs a
 * stored URL, and the LE Audio popup can lead on to a FAQ search prefilled with that term.
 */
package com.britetix.moments.ui.headset

import android.content.Context
import android.content.Intent
import com.britetix.moments.R
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateAvailableEnteredInsightEvent
import com.britetix.moments.analytics.insights.quickstartguide.QuickStartGuideUsedInsightEvent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.usecases.GetSupportedVoiceAssistantApplicationsUseCase
import com.britetix.moments.productregistration.PreferenceProductRegistrationRepo
import com.britetix.moments.quickstartguide.QsgGuideRepositoryImpl
import com.britetix.moments.ui.composev2.faq.FaqActivity
import com.britetix.moments.ui.composev2.firmwareupdate.FWUActivity
import com.britetix.moments.ui.composev2.singlevoiceassistant.SingleVoiceAssistantActivity
import com.britetix.moments.ui.composev2.spotifytap.SpotifyTapActivity
import com.britetix.moments.ui.composev2.usermanual.UserManualActivity
import com.britetix.moments.ui.composev2.voiceassistant.VoiceAssistantActivity
import com.britetix.moments.ui.findmyjabra.FindMyBritetixActivity
import com.britetix.moments.ui.globalsettings.GetGlobalSettingsItemsUseCase
import com.britetix.moments.ui.globalsettings.GlobalSettingsActivity
import com.britetix.moments.ui.home.devicepage.HeadsetNPSRatingManager
import com.britetix.moments.ui.home.discoverpage.UserManualComponent
import com.britetix.moments.ui.home.header.HeaderDataProvider
import com.britetix.moments.ui.productregistration.ProductRegistrationActivity
import com.britetix.moments.ui.quickstartguide.QuickStartGuideActivity
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.LocationRequirementChecker
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.activities.BaseActivity
import com.britetix.moments.util.InternetChecker
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HeadsetActivity :
    Hilt_HeadsetActivity(),
    HeadsetViewModel.Listener {

    /**
     * lazy delays construction until viewModel is first read; a read before Hilt sets
     * headerDataProvider would throw UninitializedPropertyAccessException from the lateinit, since
     * createViewModel reads it.
     */
    override val viewModel: HeadsetViewModel by lazy { createViewModel(this) }

    @Inject
    lateinit var headerDataProvider: HeaderDataProvider

    companion object {
        /**
         * No extras are attached, which matches the empty extractIntentData below.
         */
        fun getIntent(context: Context) =
            Intent(context, HeadsetActivity::class.java)

        private fun createViewModel(activity: HeadsetActivity): HeadsetViewModel {
            // One provider instance is handed to the component, the global settings use case,
            // wearing detection and the voice assistant use case, so all of them share it.
            val headsetDeviceProvider = HeadsetManager.deviceProvider
            val headsetComponent =
                HeadsetComponent(
                    UserManualComponent(),
                    activity.headsetRepo,
                    headsetDeviceProvider,
                    activity.headerDataProvider,
                    ResourceProvider(),
                    PreferencesVoiceAssistantRepository(),
                    QsgGuideRepositoryImpl(),
                    GetGlobalSettingsItemsUseCase(headsetDeviceProvider, activity.headsetRepo),
                )
            // activity fills four positional slots. Two PreferencesApplicationRepo objects are
            // built, each over a new SharedPrefsAppRepo: the positional one takes the application
            // context and the named one takes the activity.
            return HeadsetViewModel(
                activity,
                HeadsetManager,
                activity.headsetRepo,
                WearingDetectionLiveData(headsetDeviceProvider),
                headsetComponent,
                InternetChecker(),
                PreferencesApplicationRepo(MomentsApp.context, SharedPrefsAppRepo()),
                activity,
                LocationRequirementChecker,
                activity,
                ResourceProvider(),
                HeadsetNPSRatingManager,
                PreferenceProductRegistrationRepo(),
                activity.imageManager,
                preferencesApplicationRepo = PreferencesApplicationRepo(activity, SharedPrefsAppRepo()),
                getSupportedVoiceAssistantApplicationUseCase =
                GetSupportedVoiceAssistantApplicationsUseCase(headsetDeviceProvider),
            )
        }

        /**
         * An extension in the companion so that the popup's okAction lambda inside this activity
         * can reach it; it only forwards to openLeAudioFaqScreen.
         */
        private fun HeadsetActivity.openLeAudioFaqFromPopup() {
            openLeAudioFaqScreen()
        }

        /**
         * Passed as the popup's cancel action, so dismissing runs no further code.
         */
        private fun doNothing() {
        }
    }

    override fun openVoiceAssistantScreen() {
        launchActivity(
            VoiceAssistantActivity.getIntent(
                this,
                VoiceAssistantActivity.Companion.VoiceAssistantUiEntryPoint.SETTINGS,
                true,
            ),
        )
    }

    override fun openSingleVoiceAssistantScreen() {
        launchActivity(
            SingleVoiceAssistantActivity.getIntent(
                this,
                SingleVoiceAssistantActivity.Companion.SingleVoiceAssistantEntryPoint.SETTINGS,
                true,
            ),
        )
    }

    override fun openSpotifyTapScreen() {
        launchActivity(
            SpotifyTapActivity.getIntent(
                this,
                SpotifyTapActivity.Companion.SpotifyTapUiEntryPoint.SETTINGS,
                true,
            ),
        )
    }

    override fun openFindMyBritetix() {
        launchActivity(FindMyBritetixActivity.getIntent(this, true))
    }

    override fun openUserManualScreen() = launchActivity(UserManualActivity.getIntent(this, true))

    override fun openGlobalSettingsScreen() = launchActivity(GlobalSettingsActivity.getIntent(this, true))

    /**
     * initialSearchWord may be null and goes straight to FaqActivity.
     */
    override fun openFAQScreen(initialSearchWord: String?) = launchActivity(FaqActivity.getIntent(this, true, initialSearchWord))

    /**
     * Opens the same FAQ screen as openFAQScreen, but passes the fixed string "LE Audio" where
     * openFAQScreen passes the caller's search word.
     */
    override fun openLeAudioFaqScreen() = launchActivity(FaqActivity.getIntent(this, true, "LE Audio"))

    override fun openPersonalize() = launchActivity(PersonalizeHeadsetActivity.getIntent(this, true))

    /**
     * A new InternetChecker is asked at tap time; with no network the flow is not launched, and
     * the no-internet popup shows instead.
     */
    override fun openFirmwareUpdateFlow(origin: FirmwareUpdateAvailableEnteredInsightEvent.Origin?) {
        if (InternetChecker().isNetworkConnected()) {
            launchActivity(
                FWUActivity.getIntent(
                    this,
                    origin = origin,
                ),
            )
        } else {
            showNoInternetAvailablePopup()
        }
    }

    override fun openRegisterHeadsetScreen() {
        launchActivity(ProductRegistrationActivity.getIntent(this, true))
    }

    override fun openQuickStartGuideScreen(
        openedFrom: QuickStartGuideUsedInsightEvent.OpenedFrom,
    ) {
        // The guide is launched with MENU as its origin and popOnDisconnect set to true.
        launchActivity(
            QuickStartGuideActivity.getIntent(
                this,
                QuickStartGuideUsedInsightEvent.OpenedFrom.MENU,
                popOnDisconnect = true,
            ),
        )
    }

    override fun openRateDevice() {
        val headset = headsetRepo
        val url = headset.lastConnectedHeadsetRateUrl
        // An empty stored URL ends the call here, so the rating manager is notified only when a
        // page is about to open.
        if (url.isEmpty()) return

        // Records the last connected headset's product id as rated, then opens its URL.
        HeadsetNPSRatingManager.notifyHeadsetRated(headset.lastConnectedHeadsetProductId)
        openUrl(url = url)
    }

    /**
     * Also called from openFirmwareUpdateFlow when no network is found.
     */
    override fun showNoInternetAvailablePopup() {
        DialogHelper.showOkDialog(this, R.string.no_internet_title, null)
    }

    override fun showBothEarbudMustBeConnected() {
        DialogHelper.showOkDialog(
            this,
            R.string.fwu_both_earbuds_not_connected_error_hdr,
            R.string.fwu_both_earbuds_not_connected_error_txt,
        )
    }

    /**
     * The two custom buttons are labelled learn more and dismiss; okAction opens the FAQ searched
     * for LE Audio, and cancelAction runs the no-op.
     */
    override fun showLEAudioNotAvailablePopup() {
        DialogHelper.showMessageDialog(
            context = this,
            title =
            getString(R.string.popup_bt_le_audio_setting_n_a_hdr),
            msg =
            getString(R.string.popup_bt_le_audio_setting_n_a_txt),
            buttonSetup =
            DialogHelper.ButtonSetup.CUSTOM(
                getString(R.string.common_learn_more),
                getString(R.string.common_dismiss_btn),
            ),
            okAction = { openLeAudioFaqFromPopup() },
            cancelAction = { doNothing() },
        )
    }

    /**
     * Finishes this activity when the view model asks through the listener.
     */
    override fun closeScreen() {
        finishActivity()
    }

    /**
     * This screen reads no extras, and getIntent sets none.
     */
    override fun extractIntentData(intent: Intent) {
    }
}
