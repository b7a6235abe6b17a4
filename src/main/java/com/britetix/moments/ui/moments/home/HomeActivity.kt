/*
 * HomeActivity is the view side of HomeViewModel: it builds the view model and its dependencies
 * when the activity is constructed, then carries out the view model's Listener callbacks. Those
 * callbacks open other screens, show dialogs, log analytics events and hand off to external apps
 * or URLs. Every incoming intent, whether it arrives at first launch through extractIntentData or
 * later through onNewIntent, passes through routeToCorrectActivity, which checks the FMJ_KEY
 * extra. App updates are split between the two sides: AppUpdatePrompter receives
 * openAppUpdateScreen and installApk as function references, so the prompter decides when to act
 * and this activity shows the dialog and starts the installer. A few callbacks also write state
 * before or after navigating, such as marking the app rated or dismissing a discover card.
 */
package com.britetix.moments.ui.moments.home

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider

import com.britetix.moments.R
import com.britetix.moments.alexalib.network.response.parsing.GsonManager
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateAvailableEnteredInsightEvent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.smartsound.SmartSoundStateRepository
import com.britetix.moments.ui.aboutapp.LicensesActivity
import com.britetix.moments.ui.appupdater.AppUpdateDownloaderImpl
import com.britetix.moments.ui.appupdater.AppUpdatePrompter
import com.britetix.moments.ui.appupdater.PrefsAppUpdateRepo
import com.britetix.moments.ui.devicedetails.base.DownloadConfirmationActivity
import com.britetix.moments.ui.devicedetails.fwu.DeviceUpdateActivity
import com.britetix.moments.ui.devicedetails.fwu.FwuDownloadProgressActivity
import com.britetix.moments.ui.devicedetails.fwu.FwuRouter
import com.britetix.moments.ui.devicedetails.fwu.LicenseAgreementActivity
import com.britetix.moments.ui.devicedetails.language.LanguageChangeDownloadProgressActivity
import com.britetix.moments.ui.devicedetails.language.LanguageListActivity
import com.britetix.moments.ui.diagnostics.DiagnosticsActivity
import com.britetix.moments.ui.findmyjabra.FindMyBritetixActivity
import com.britetix.moments.ui.fwucheck.FwuCheckActivity
import com.britetix.moments.ui.moments.connections.overview.ConnectOverviewActivity
import com.britetix.moments.ui.moments.editwidgets.EditWidgetsActivity
import com.britetix.moments.ui.moments.home.debug.DebugActivity
import com.britetix.moments.ui.moments.home.devicepage.HeadsetNPSRatingManager
import com.britetix.moments.ui.moments.home.devicepage.customersupport.CustomerSupportActivity
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingRepoImpl
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingsActivity
import com.britetix.moments.ui.moments.home.discoverpage.PreferencesCardRepository
import com.britetix.moments.ui.moments.home.discoverpage.headdetection.OnHeadDetection
import com.britetix.moments.ui.moments.home.uninstalljabraservicepopup.UninstallBritetixServicePrompt
import com.britetix.moments.ui.moments.legaldetails.LegalDetailsActivity
import com.britetix.moments.ui.moments.models.SharedPrefsAppRepo
import com.britetix.moments.ui.moments.settings.settingsoverview.SettingsOverviewActivity
import com.britetix.moments.ui.moments.settings.voiceassistant.VoiceAssistantSelectionActivity
import com.britetix.moments.ui.moments.smartsoundfeedback.SmartSoundFeedbackActivity
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.moments.utils.ResourceProvider
import com.britetix.moments.ui.moments.utils.Transition
import com.britetix.moments.ui.moments.utils.getPreferences
import com.britetix.moments.ui.moments.utils.toast
import com.britetix.moments.ui.moments.whatissmartsound.WhatIsSmartSoundActivity
import com.britetix.moments.ui.moments.widgets.soundscape.SoundscapeSelectionActivity
import com.britetix.moments.ui.pdf.PdfActivity
import com.britetix.moments.ui.productregistration.ProductRegistrationActivity
import com.britetix.moments.ui.technicalinfo.TechnicalInfoActivity
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository

import java.io.File

/**
 * The activity passes itself to HomeViewModel in two argument positions and also exposes itself
 * through the activity property, so the view model reaches screens, dialogs and intents only
 * through the overrides below.
 */
class HomeActivity :
    BaseActivity(),
    HomeViewModel.Listener {

    /**
     * FMJ_KEY is the boolean extra that getFmjIntent sets and routeToCorrectActivity reads, so
     * both sides must use this same constant.
     */
    companion object {
        const val FMJ_KEY = "fmj_key"
        fun getIntent(context: Context): Intent {
            return Intent(
                context,
                HomeActivity::class.java
            ).apply {
                // NEW_TASK together with CLEAR_TASK discards any existing task and makes this
                // HomeActivity its new root, so every activity that was stacked above the previous
                // home screen is removed.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        /**
         * Same clearing flags as getIntent, plus FMJ_KEY, which routeToCorrectActivity reads to
         * open Find My Britetix.
         */
        fun getFmjIntent(context: Context): Intent {
            return getIntent(context).apply {
                putExtra(FMJ_KEY, true)
            }
        }
    }

    /**
     * The view model is created in a property initializer, so it exists from construction onward.
     * openAppUpdateScreen and installApk are passed as bound references, which lets the prompter
     * call back into this instance. HeadsetManager goes in directly, through its
     * voiceAssistantManager, and again inside GlobalSettingRepoImpl.
     */
    override val viewModel = HomeViewModel(
        this,
        ResourceProvider(),
        HomeComponent(
            AppUpdatePrompter(
                ctx = this,
                appUpdateRepo = PrefsAppUpdateRepo(),
                openAppUpdateScreen = ::openAppUpdateScreen,
                installApk = ::installApk,
                appUpdateDownloader = AppUpdateDownloaderImpl()
            ),
            HeadsetManager,
            momentsEngine,
            momentDetector,
            SmartSoundStateRepository(getPreferences("smart_sound_preferences")),
            HeadsetManager.voiceAssistantManager,
            PreferencesVoiceAssistantRepository(),
        ),
        this,
        momentsEngine,
        GlobalSettingRepoImpl(HeadsetManager, getPreferences(), ),
        HeadsetManager,
    )

    /**
     * Handing the launch intent to routeToCorrectActivity gives the first launch the same routing
     * as intents delivered later through onNewIntent.
     */
    override fun extractIntentData(intent: Intent) {
        routeToCorrectActivity(intent)
    }

    /**
     * A null intent is ignored after the superclass call, so only non-null intents reach the
     * routing logic.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null)
            return
        routeToCorrectActivity(intent)
    }

    private fun routeToCorrectActivity(intent: Intent) {
        // The extra defaults to false, so intents built by plain getIntent never open Find My
        // Britetix.
        if (intent.getBooleanExtra(FMJ_KEY, false)) {
            // The ABOUT page is selected before Find My Britetix opens, so returning from it lands on
            // that page instead of whichever page was showing.
            viewModel.selectedPage.setPage(SelectedPage.Page.ABOUT)
            openFindMyBritetix()
        }
    }

    /**
     * The dialog has three buttons: the left one forwards dontRemindMePressed, the right one
     * forwards updatePressed, and the middle "later" button has an empty action. Choosing "later"
     * therefore only closes the dialog and reports nothing back to the prompter.
     */
    private fun openAppUpdateScreen(
        updatePressed: () -> Unit,
        dontRemindMePressed: () -> Unit
    ) {
        DialogHelper.showThreeButtonDialog(
            this,
            title = getString(R.string.app_update_dialog_title),
            message = getString(R.string.app_update_dialog_message),
            left = DialogHelper.Button(
                text = getString(R.string.app_update_dialog_dont_remind),
                action = dontRemindMePressed,
                textColor = com.britetix.moments.ui.moments.utils.getColor(R.color.dialog_button_text_negative)
            ),
            middle = DialogHelper.Button(
                text = getString(R.string.app_update_dialog_later),
                action = {},
                textColor = com.britetix.moments.ui.moments.utils.getColor(R.color.dialog_button_text_negative)
            ),
            right = DialogHelper.Button(
                text = getString(R.string.app_update_dialog_update),
                action = updatePressed,
                textColor = com.britetix.moments.ui.moments.utils.getColor(R.color.dialog_button_text_positive)
            )
        )
    }

    private fun installApk(apk: File) {
        if (MomentsApp.isNougatOrAbove()) {
            val contentUri =
                FileProvider.getUriForFile(MomentsApp.context, "com.britetix.moments.provider", apk)
            val install = Intent(Intent.ACTION_INSTALL_PACKAGE)
                .setDataAndType(contentUri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(install)
        } else {
            // FLAG_GRANT_READ_URI_PERMISSION is not needed on Pre-N devices.
            val downloadedApkUri = Uri.fromFile(apk)
            // On the older path, setFlags replaces every flag on the intent rather than adding to
            // them, so NEW_TASK ends up as the only flag set.
            val install = Intent(Intent.ACTION_VIEW)
                .setDataAndType(downloadedApkUri, "application/vnd.android.package-archive")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(install)
        }
    }

    override fun openConnectDevicesScreen(closeOnConnect: Boolean, allowCloseByUser: Boolean) {
        launchActivity(ConnectOverviewActivity.getIntent(this, closeOnConnect, allowCloseByUser))
    }

    override fun openDeviceUpdateScreen() {
        val intent = DeviceUpdateActivity.getIntent(this)
        launchActivity(intent)
    }

    override fun openSettingsOverviewScreen() {
        launchActivity(SettingsOverviewActivity.getIntent(this))
    }

    /**
     * Only the reapply button calls userPressedOk; dismissing with cancel leaves the current
     * moment untouched and sends nothing back to the view model.
     */
    override fun showReapplyCurrentMomentPrompt(userPressedOk: () -> Unit) {
        DialogHelper.showMessageDialog(
            this,
            title = getString(R.string.reapply_settings_dialog_title),
            message = getString(R.string.reapply_settings_dialog_message),
            yesAction = { userPressedOk() },
            noAction = {}, // Nothing happens when hitting Cancel
            yesText = getString(R.string.reapply_settings_dialog_button_reapply),
            noText = getString(R.string.reapply_settings_dialog_button_cancel)
        )
    }

    /**
     * A new UninstallBritetixServicePrompt is created on each call, and the flag decides which
     * variant of the prompt it shows.
     */
    override fun promptUserToUninstallBritetixService(isBritetixServiceRequiredForOtherApps: Boolean) {
        UninstallBritetixServicePrompt().promptUserToUninstallBritetixService(
            activity = this,
            resourceProvider = ResourceProvider(),
            isBritetixServiceRequiredForOtherApps
        )
    }

    override fun openEditWidgetsScreen() {
        launchActivity(EditWidgetsActivity.getIntent(this), Transition.IN_FROM_BOTTOM)
    }

    /**
     * getLaunchIntentForPackage returns null when the package is not installed or has no launcher
     * activity; in that case the call does nothing and the user sees no message.
     */
    override fun openGoogleFit() {
        val intent = packageManager.getLaunchIntentForPackage("com.google.android.apps.fitness")
        if (intent != null) {
            launchActivity(intent)
        }
    }

    override val activity: BaseActivity
        get() = this

    override fun openSmartSoundDescriptionScreen() {
        launchActivity(WhatIsSmartSoundActivity.getIntent(this))
    }

    /**
     * The latest detector debug data is serialized to a JSON string with Gson and sent as an
     * intent argument, so the feedback screen receives a snapshot taken at the moment of the tap.
     */
    override fun openSmartSoundFeedbackScreen() {
        val debugDetectorLatestLog = GsonManager.getGson()
            .toJson(momentDetectorDebugRecorder.latestMomentDetectorDebugData)
        launchActivity(SmartSoundFeedbackActivity.getIntent(this, debugDetectorLatestLog))
    }

    override fun promptUserAboutMicrophoneAccess(
        accessGrantedPressed: () -> Unit,
        accessDeniedPressed: () -> Unit,
    ) {
        // The two custom button labels map in order to yesAction and noAction, so OK calls
        // accessGrantedPressed and "don't allow" calls accessDeniedPressed.
        DialogHelper.showMessageDialog(
            this,
            title = getString(R.string.ss_allow_access_headset_mic),
            message = getString(R.string.ss_mic_access_req_for_ss),
            DialogHelper.ButtonSetup.CUSTOM(getString(R.string.ok), getString(R.string.dont_allow)),
            yesAction = accessGrantedPressed,
            noAction = accessDeniedPressed
        )
    }

    override fun promptUserAboutFirmwareUpdate() {
        // Connectivity is checked when the update button is pressed, not when the dialog opens.
        // With a network, the firmware update flow starts tagged with the SMART_SOUND origin;
        // without one, the no-internet popup is shown instead.
        DialogHelper.showMessageDialog(
            this,
            title = getString(R.string.ss_allow_access_headset_update),
            message = getString(R.string.ss_ss_req_update),
            DialogHelper.ButtonSetup.CUSTOM(getString(R.string.ss_btn_update), getString(R.string.ss_btn_not_now)),
            yesAction = {
                if (InternetChecker().isNetworkConnected()) {
                    FwuRouter(HeadsetManager).launchFwu(this, FirmwareUpdateAvailableEnteredInsightEvent.Origin.SMART_SOUND)
                } else {
                    showNoInternetAvaiablePopup()
                }
            },
            noAction = { }
        )
    }

    override fun openLanguageListScreen() {
        launchActivity(LanguageListActivity.getIntent(this))
    }

    override fun openLanguageChangeDownloadProgressScreen() {
        val intent = LanguageChangeDownloadProgressActivity.getIntent(this)
        launchActivity(intent)
    }

    override fun logFirmwareUpdateCheckClicked() {
        Analytics.logFirmwareUpdateCheckClicked()
    }

    override fun logFirmwareUpdateEntered() {
        // The MENU origin separates this entry point from the SMART_SOUND origin that
        // promptUserAboutFirmwareUpdate passes to FwuRouter.
        Analytics.logFirmwareUpdateEntered(FirmwareUpdateAvailableEnteredInsightEvent.Origin.MENU)
    }

    /**
     * Both the quick start guide and the user manual open in PdfActivity using the file's absolute
     * path, so the file has to stay at that path while the viewer is open.
     */
    override fun openQuickStartGuideScreen(quickStartGuide: File) {
        val intent = PdfActivity.getIntent(this, quickStartGuide.absolutePath)
        launchActivity(intent)
    }

    override fun openUserManualScreen(userManual: File) {
        val intent = PdfActivity.getIntent(this, userManual.absolutePath)
        launchActivity(intent)
    }

    override fun openLicenseAgreementScreen(startedFrom: LicenseAgreementActivity.StartedFrom) {
        launchActivity(LicenseAgreementActivity.getIntent(this, startedFrom))
    }

    override fun openFwuDownloadConfirmationScreen() {
        launchActivity(DownloadConfirmationActivity.getFwuIntent(this))
    }

    override fun openFwuDownloadProgressScreen() {
        val intent = FwuDownloadProgressActivity.getIntent(this)
        launchActivity(intent)
    }

    override fun openRegisterHeadsetScreen() {
        launchActivity(ProductRegistrationActivity.getIntent(this))
    }

    override fun openResetToFactoryScreen() {
        toast("Todo!")
    }

    override fun openTechnicalInfoScreen() {
        launchActivity(TechnicalInfoActivity.getIntent(this))
    }

    override fun openVoiceAssistantScreen() {
        launchActivity(VoiceAssistantSelectionActivity.getIntent(this, false))
    }

    override fun openSoundscapeSelection() {
        launchActivity(SoundscapeSelectionActivity.getIntent(this))
    }

    override fun openFindMyBritetix() {
        launchActivity(FindMyBritetixActivity.getIntent(this))
    }

    /**
     * When the stored rate URL is null, nothing happens and the app stays unrated. Otherwise the
     * app is marked rated before the URL opens, so the flag is set even if the user leaves the
     * store page without rating.
     */
    override fun openRateApp() {
        val repo = SharedPrefsAppRepo()
        repo.getRateAppUrl()?.also { rateAppUrl ->
            repo.setAppRated(rated = true)
            openUrl(rateAppUrl)
        }
    }

    /**
     * The rate URL and the product ID come from the same HeadsetPreferences read. An empty URL
     * returns early, before the NPS manager is notified, so a headset is reported as rated only
     * when its rating page actually opens.
     */
    override fun openRateDevice() {
        HeadsetPreferences(MomentsApp.context).also { headsetPreferences ->
            val url = headsetPreferences.lastConnectedHeadsetRateUrl
            if (url.isEmpty()) {
                return
            }
            HeadsetNPSRatingManager.notifyHeadsetRated(headsetPreferences.lastConnectedHeadsetProductId)
            openUrl(url)
        }
    }

    /**
     * The popup uses the OK button setup, and both actions are empty, so it only informs the user.
     */
    override fun showNoInternetAvaiablePopup() {
        DialogHelper.showMessageDialog(
            this,
            title = getString(R.string.no_internet_title),
            "",
            DialogHelper.ButtonSetup.OK,
            yesAction = { },
            noAction = { },
        )
    }

    override fun openCustomerSupportScreen() {
        startActivity(CustomerSupportActivity.getIntent(this))
    }

    override fun openLegalDetailsScreen() {
        launchActivity(LegalDetailsActivity.getIntent(this))
    }

    override fun openFWUCheckScreen() {
        launchActivity(FwuCheckActivity.getIntent(this))
    }

    /**
     * The settings screen is launched first. Then, only when a device is connected, the
     * OnHeadDetection card is dismissed for good for that device; with no device connected, only
     * the screen opens.
     */
    override fun openGlobalSettingsScreen() {
        launchActivity(GlobalSettingsActivity.getIntent(this, GlobalSettingsActivity.StartedFrom.ABOUT_PAGE))
        HeadsetManager.connectedDevice?.let {
            PreferencesCardRepository(
                getPreferences(),
                ResourceProvider(),
            ).setCardDismissedForever(
                OnHeadDetection,
                it,
            )
        }
    }

    override fun openLicensesScreen() {
        launchActivity(LicensesActivity.getIntent(this))
    }

    override fun openDebugMenu() {
        launchActivity(DebugActivity.getIntent(this))
    }

    /**
     * This screen opens through DiagnosticsActivity.start, which takes this activity, rather than
     * through an intent and launchActivity.
     */
    override fun openDiagnosticsScreen() {
        DiagnosticsActivity.start(this)
    }
}
