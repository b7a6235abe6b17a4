/*
 * Hosts the call-experience settings screen for the connected headset. It lazily builds a
 * CallExperienceViewModel from per-feature LiveData readers and update use cases, all created over
 * the same HeadsetManager device provider. The activity also serves as the listener for the view
 * model's UI callbacks: permission prompts, info dialogs, feedback and navigation. For
 * READ_PHONE_STATE, requestReadPhoneStatePermission asks the system, onRequestPermissionsResult
 * sends the outcome back to the view model, and the explanatory dialog either opens the system app
 * settings or reports that it was cancelled. Two fields carry UI state: dialog, shared by the
 * permission dialog's button handlers, and feedbackComponentView, which is assigned in onCreate.
 */
package com.britetix.moments.ui.globalsettings.callexperience

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import com.britetix.moments.R
import com.britetix.moments.databinding.ViewCallExperienceBinding
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.definition.earCupMicrophoneSettingInfoIds
import com.britetix.moments.jabralib.devices.definition.earCupMicrophoneSettingInfoSeparator
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.AutoAnswerCallBoomArmLiveData
import com.britetix.moments.jabralib.livedata.features.AutoAnswerCallsLiveData
import com.britetix.moments.jabralib.livedata.features.AutoMuteCallBoomArmLiveData
import com.britetix.moments.jabralib.livedata.features.AutoMuteCallLiveData
import com.britetix.moments.jabralib.livedata.features.AutoRejectCallLiveData
import com.britetix.moments.jabralib.livedata.features.AutomaticVolumeAdjustmentLiveData
import com.britetix.moments.jabralib.livedata.features.EnableEarcupMicrophoneLiveData
import com.britetix.moments.jabralib.livedata.features.InCallEqualizerLiveData
import com.britetix.moments.jabralib.livedata.features.MuteReminderToneLiveData
import com.britetix.moments.jabralib.livedata.features.OptimizeCallQualityLiveData
import com.britetix.moments.jabralib.livedata.features.SideToneLiveData
import com.britetix.moments.jabralib.livedata.features.VoiceControlForCallsLiveData
import com.britetix.moments.jabralib.usecases.UpdateAutoAnswerCallBoomArmUseCase
import com.britetix.moments.jabralib.usecases.UpdateAutoAnswerCallsUseCase
import com.britetix.moments.jabralib.usecases.UpdateAutoMuteCallBoomArmUseCase
import com.britetix.moments.jabralib.usecases.UpdateAutoMuteCallUseCase
import com.britetix.moments.jabralib.usecases.UpdateAutoRejectCallUseCase
import com.britetix.moments.jabralib.usecases.UpdateAutomaticVolumeAdjustmentUseCase
import com.britetix.moments.jabralib.usecases.UpdateEnableEarcupMicrophoneUseCase
import com.britetix.moments.jabralib.usecases.UpdateInCallEqualizerUseCase
import com.britetix.moments.jabralib.usecases.UpdateMuteReminderToneUseCase
import com.britetix.moments.jabralib.usecases.UpdateOptimizeCallQualityUseCase
import com.britetix.moments.jabralib.usecases.UpdateSideToneUseCase
import com.britetix.moments.jabralib.usecases.UpdateVoiceControlForCallsUseCase
import com.britetix.moments.ui.customviews.FeedbackComponentData
import com.britetix.moments.ui.customviews.FeedbackComponentDuration
import com.britetix.moments.ui.customviews.FeedbackComponentView
import com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.quickaccesstocallsettings.QuickAccessToCallSettingsViewModel
import com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.sidetone.SideToneViewModel
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionScreenActivity
import com.britetix.moments.ui.home.discoverpage.MultiStringWrapper
import com.britetix.moments.ui.home.discoverpage.StringWrapper
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.ResourceType
import com.britetix.moments.ui.util.Transition
import com.britetix.moments.ui.util.getResId
import com.britetix.moments.ui.util.getStringOrNull
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements three listener interfaces so the main view model and its sidetone and quick-access
 * sections can call back into this activity for work that needs a Context.
 */
@AndroidEntryPoint
class CallExperienceActivity :
    Hilt_CallExperienceActivity(),
    CallExperienceViewModel.Listener,
    SideToneViewModel.Listener,
    QuickAccessToCallSettingsViewModel.Listener {

    companion object {
        /**
         * Builds the launch intent, storing the flag under the POP_ON_DISCONNECT extra key.
         */
        fun getIntent(
            context: Context,
            popOnDisconnect: Boolean
        ): Intent {
            return Intent(context, CallExperienceActivity::class.java)
                .putExtra("POP_ON_DISCONNECT", popOnDisconnect)
        }

        /**
         * Ties the permission request in requestReadPhoneStatePermission to its result in
         * onRequestPermissionsResult; results with any other code are ignored there.
         */
        const val REQUEST_CODE_READ_PHONE_STATE_PERMISSION = 1
    }

    /**
     * Creates the CallExperienceViewModel with the live data and use cases of the connected headset.
     */
    private fun createViewModel(): CallExperienceViewModel {
        // Read once here, so every LiveData and use case below works against this same provider
        // instance.
        val deviceProvider = HeadsetManager.deviceProvider
        return CallExperienceViewModel(
            lifecycleOwner = this,
            baseMenuComponent = BaseMenuComponent(deviceProvider),
            popOnDisconnect = popOnDisconnect,
            headsetRepo = headsetRepo,
            autoAnswerCallsLiveData = AutoAnswerCallsLiveData(deviceProvider),
            autoRejectCallLiveData = AutoRejectCallLiveData(deviceProvider),
            voiceControlForCallsLiveData = VoiceControlForCallsLiveData(deviceProvider),
            autoMuteCallLiveData = AutoMuteCallLiveData(deviceProvider),
            autoMuteCallBoomArmLiveData = AutoMuteCallBoomArmLiveData(deviceProvider),
            autoAnswerCallBoomArmLiveData = AutoAnswerCallBoomArmLiveData(deviceProvider),
            muteReminderToneLiveData = MuteReminderToneLiveData(deviceProvider),
            sideToneLiveData = SideToneLiveData(deviceProvider),
            enableEarcupMicrophoneLiveData = EnableEarcupMicrophoneLiveData(deviceProvider),
            inCallEqualizerLiveData = InCallEqualizerLiveData(deviceProvider),
            optimizeCallQualityLiveData = OptimizeCallQualityLiveData(deviceProvider),
            wearingDetectionLiveData = WearingDetectionLiveData(deviceProvider),
            automaticVolumeAdjustmentLiveData = AutomaticVolumeAdjustmentLiveData(deviceProvider),
            updateEnableEarcupMicrophoneUseCase = UpdateEnableEarcupMicrophoneUseCase(deviceProvider),
            updateAutoAnswerCallsUseCase = UpdateAutoAnswerCallsUseCase(deviceProvider),
            updateAutoAnswerCallBoomArmUseCase = UpdateAutoAnswerCallBoomArmUseCase(deviceProvider),
            updateAutoRejectCallUseCase = UpdateAutoRejectCallUseCase(deviceProvider),
            updateVoiceControlForCallsUseCase = UpdateVoiceControlForCallsUseCase(deviceProvider),
            updateAutoMuteCallUseCase = UpdateAutoMuteCallUseCase(deviceProvider),
            updateAutoMuteCallBoomArmUseCase = UpdateAutoMuteCallBoomArmUseCase(deviceProvider),
            updateMuteReminderToneUseCase = UpdateMuteReminderToneUseCase(deviceProvider),
            updateSideToneUseCase = UpdateSideToneUseCase(deviceProvider),
            updateInCallEqualizerUseCase = UpdateInCallEqualizerUseCase(deviceProvider),
            updateOptimizeCallQualityUseCase = UpdateOptimizeCallQualityUseCase(deviceProvider),
            updateAutomaticVolumeAdjustmentUseCase = UpdateAutomaticVolumeAdjustmentUseCase(deviceProvider),
            sideToneViewModelListener = this,
            listener = this,
            quickAccessToCallSettingsViewModelListener = this,
        )
    }

    /**
     * Opens the system's app details page for this package, where the user can grant the
     * permission by hand after denying it in the system prompt.
     */
    private fun goToPhoneAppSettings() {
        Intent().apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Produces a URI of the form package:<packageName>, which the details-settings action
            // uses to pick the app.
            data = Uri.fromParts("package", packageName, null)
        }.also { startActivity(it) }
    }

    /**
     * Cancel path: closes the dialog and reports the dismissal with true, which is the opposite
     * value from the OK path.
     */
    private fun onPermissionDialogCancelAction() {
        dialog?.dismiss()
        viewModel.onPermissionDialogDismiss(true)
    }

    /**
     * OK path: closes the dialog and reports false before leaving for the settings page.
     */
    private fun onPermissionDialogOkAction() {
        dialog?.dismiss()
        viewModel.onPermissionDialogDismiss(false)
        goToPhoneAppSettings()
    }

    /**
     * Created on first access; at the latest, the binding read in onCreate forces creation.
     */
    override val viewModel: CallExperienceViewModel by lazy {
        createViewModel()
    }

    /**
     * Assigned in onCreate; calling showFeedbackComponent before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var feedbackComponentView: FeedbackComponentView
    /**
     * Holds the most recent permission dialog so its button handlers can dismiss it; it stays null
     * until the coroutine in showPermissionDialog runs.
     */
    private var dialog: AlertDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast assumes the view model's binding is a ViewCallExperienceBinding; any other
        // binding type throws ClassCastException here.
        feedbackComponentView = (viewModel.binding as ViewCallExperienceBinding).feedbackComponent
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_READ_PHONE_STATE_PERMISSION) {
            // Only one permission is requested, so only the first result is checked; an empty
            // array, as when the request is interrupted, counts as not granted.
            val isPermissionGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            // The argument is negated, so true means the permission was denied.
            viewModel.onReadPhoneStatePermissionResult(!isPermissionGranted)
        }
    }

    override fun requestReadPhoneStatePermission() {
        // The request is recorded before the system prompt appears, so the flag is true even if
        // the user dismisses the prompt.
        headsetRepo.setHasReadPhoneStatePermissionBeenRequested(true)
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.READ_PHONE_STATE),
            REQUEST_CODE_READ_PHONE_STATE_PERMISSION
        )
    }

    override fun showEarcupMoreInfoDialog() {
        // Maps each info id to a string resource, and mapNotNull silently drops ids with no
        // matching resource. The remaining strings are joined with the device's separator
        // resource, or a single space if that resource is missing. For example, two ids that
        // resolve to A and B with no separator give the message A B.
        val moreInfoString = HeadsetManager.deviceProvider.connectedDevice?.definition.earCupMicrophoneSettingInfoIds
            .mapNotNull { key ->
                getResId(
                    key,
                    ResourceType.String
                )?.let { SingleStringWrapper(it) }
            }
            .let { strings ->
                MultiStringWrapper(
                    strings.toTypedArray<StringWrapper>(),
                    separator = getStringOrNull(HeadsetManager.deviceProvider.connectedDevice?.definition.earCupMicrophoneSettingInfoSeparator)
                        ?: " "
                )
            }

        // Both button actions are no-ops, so the dialog is informational and only closes.
        DialogHelper.showMessageDialog(
            context = this,
            title = getString(R.string.enable_earcup_mic_popup_hdr),
            msg = moreInfoString.get(
                ResourceProvider()
            ),
            buttonSetup = DialogHelper.ButtonSetup.OK(),
            okAction = {},
            cancelAction = {}
        )
    }

    /**
     * Shows a short-duration banner saying sidetone is not available, using the sidetone icon.
     */
    override fun showFeedbackComponent() {
        val data = FeedbackComponentData(
            title = getString(R.string.sidetone_not_available_feedback),
            icon = R.drawable.ic_sidetone_icon,
            duration = FeedbackComponentDuration.SHORT
        )
        feedbackComponentView.showFeedbackComponent(data)
    }

    override fun showGlobalSettings() {
        // Opens the wearing-detection screen with its flag set to true, sliding in from the
        // bottom.
        val intent = WearingDetectionScreenActivity.getIntent(this, true)
        launchActivity(intent, Transition.IN_FROM_BOTTOM)
    }

    override fun showPermissionDialog() {
        // Does nothing while the activity is finishing, because a dialog shown on a closing window
        // can fail.
        if (isFinishing) {
            return
        }
        // A new scope is created on each call and is not tied to the activity lifecycle. launch
        // dispatches to the main thread, so the dialog is built after this method returns, and the
        // isFinishing check above is not repeated inside the coroutine.
        val mainScope = CoroutineScope(Dispatchers.Main)

        mainScope.launch {
            val permissionDialogTitle = getString(R.string.in_call_popup_perm_required_hdr)
            val permissionDialogText = getString(R.string.in_call_popup_perm_required_txt)

            // Each call overwrites the field, so the OK and cancel handlers dismiss whichever
            // dialog was created last.
            dialog = DialogHelper.showMessageDialog(
                context = this@CallExperienceActivity,
                title = permissionDialogTitle,
                msg = permissionDialogText,
                buttonSetup = DialogHelper.ButtonSetup.CUSTOM(
                    positiveText = getString(R.string.common_settings_btn),
                    negativeText = getString(R.string.cancel)
                ),
                okAction = {
                    onPermissionDialogOkAction()
                },
                cancelAction = {
                    onPermissionDialogCancelAction()
                }
            )
        }
    }
}
