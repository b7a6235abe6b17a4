/*
 * Builds the call experience settings screen as a container for four section view models: incoming
 * calls, mute and unmute, my voice in a call, and call quality. Each section is built once, when
 * this object is constructed, from the live data streams and update use cases passed to the
 * constructor. The layout reaches the sections through the getter methods, which return the same
 * instances for the life of this object. One Listener goes to the base menu and to three of the
 * sections, while the voice section gets its own side tone and quick access listeners plus the
 * headset repository. Permission results and resume events are passed on only to the voice
 * section.
 */
package com.britetix.moments.ui.globalsettings.callexperience

import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetRepo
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
import com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.CallQualityViewModel
import com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.enableearcupmicrophone.EnableEarcupMicrophoneViewModel
import com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.IncomingCallsViewModel
import com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.autoanswercall.AutoAnswerCallSwitchViewModel
import com.britetix.moments.ui.globalsettings.callexperience.muteunmutecallssection.MuteUnmuteCallsViewModel
import com.britetix.moments.ui.globalsettings.callexperience.muteunmutecallssection.automutecall.AutoMuteCallSwitchViewModel
import com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.MyVoiceInACallViewModel
import com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.quickaccesstocallsettings.QuickAccessToCallSettingsViewModel
import com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.sidetone.SideToneViewModel
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.headset.BaseMenuViewModel

import androidx.lifecycle.LifecycleOwner

/**
 * Holds no feature state of its own; the constructor parameters only feed the four section view
 * models below. Those sections are built as property initializers, which run after the
 * BaseMenuViewModel constructor has finished. Only listener is kept as a property, because
 * closeScreen needs it after construction.
 */
class CallExperienceViewModel(
    lifecycleOwner: LifecycleOwner,
    baseMenuComponent: BaseMenuComponent,
    popOnDisconnect: Boolean,
    headsetRepo: HeadsetRepo,
    autoAnswerCallsLiveData: AutoAnswerCallsLiveData,
    autoRejectCallLiveData: AutoRejectCallLiveData,
    voiceControlForCallsLiveData: VoiceControlForCallsLiveData,
    autoMuteCallLiveData: AutoMuteCallLiveData,
    autoMuteCallBoomArmLiveData: AutoMuteCallBoomArmLiveData,
    autoAnswerCallBoomArmLiveData: AutoAnswerCallBoomArmLiveData,
    muteReminderToneLiveData: MuteReminderToneLiveData,
    sideToneLiveData: SideToneLiveData,
    enableEarcupMicrophoneLiveData: EnableEarcupMicrophoneLiveData,
    inCallEqualizerLiveData: InCallEqualizerLiveData,
    optimizeCallQualityLiveData: OptimizeCallQualityLiveData,
    wearingDetectionLiveData: WearingDetectionLiveData,
    automaticVolumeAdjustmentLiveData: AutomaticVolumeAdjustmentLiveData,
    updateEnableEarcupMicrophoneUseCase: UpdateEnableEarcupMicrophoneUseCase,
    updateAutoAnswerCallsUseCase: UpdateAutoAnswerCallsUseCase,
    updateAutoAnswerCallBoomArmUseCase: UpdateAutoAnswerCallBoomArmUseCase,
    updateAutoRejectCallUseCase: UpdateAutoRejectCallUseCase,
    updateVoiceControlForCallsUseCase: UpdateVoiceControlForCallsUseCase,
    updateAutoMuteCallUseCase: UpdateAutoMuteCallUseCase,
    updateAutoMuteCallBoomArmUseCase: UpdateAutoMuteCallBoomArmUseCase,
    updateMuteReminderToneUseCase: UpdateMuteReminderToneUseCase,
    updateSideToneUseCase: UpdateSideToneUseCase,
    updateInCallEqualizerUseCase: UpdateInCallEqualizerUseCase,
    updateOptimizeCallQualityUseCase: UpdateOptimizeCallQualityUseCase,
    updateAutomaticVolumeAdjustmentUseCase: UpdateAutomaticVolumeAdjustmentUseCase,
    sideToneViewModelListener: SideToneViewModel.Listener,
    quickAccessToCallSettingsViewModelListener: QuickAccessToCallSettingsViewModel.Listener,
    private val listener: Listener
) : BaseMenuViewModel(
    lifecycleOwner,
    baseMenuComponent,
    popOnDisconnect,
    listener
) {
    // Combines four listener contracts so a single object can serve the base menu and the switch
    // view models inside the sections. The same instance is passed to the base class and to the
    // incoming calls, mute and call quality sections, so whoever implements it must handle
    // callbacks from all four.
    interface Listener :
        BaseMenuViewModel.Listener,
        AutoAnswerCallSwitchViewModel.Listener,
        AutoMuteCallSwitchViewModel.Listener,
        EnableEarcupMicrophoneViewModel.Listener

    // wearingDetectionLiveData is also given to the mute section, so both sections read the same
    // wearing detection stream.
    private val incomingCallsViewModel =
        IncomingCallsViewModel(
            lifecycleOwner,
            autoAnswerCallsLiveData,
            autoRejectCallLiveData,
            voiceControlForCallsLiveData,
            autoAnswerCallBoomArmLiveData,
            wearingDetectionLiveData,
            updateAutoAnswerCallsUseCase,
            updateAutoAnswerCallBoomArmUseCase,
            updateAutoRejectCallUseCase,
            updateVoiceControlForCallsUseCase,
            listener
        )

    // Gets its own auto mute, boom arm mute and mute reminder streams, plus the wearing detection
    // stream it shares with the incoming calls section.
    private val muteUnmuteCallsViewModel =
        MuteUnmuteCallsViewModel(
            lifecycleOwner,
            autoMuteCallLiveData,
            autoMuteCallBoomArmLiveData,
            muteReminderToneLiveData,
            wearingDetectionLiveData,
            updateAutoMuteCallUseCase,
            updateAutoMuteCallBoomArmUseCase,
            updateMuteReminderToneUseCase,
            listener
        )

    // Unlike the other sections, this one does not receive the combined listener; its callbacks go
    // to the separate side tone and quick access listeners. It is the only section that gets
    // headsetRepo.
    private val myVoiceInACallViewModel = MyVoiceInACallViewModel(
        lifecycleOwner,
        sideToneLiveData,
        updateSideToneUseCase,
        sideToneViewModelListener,
        quickAccessToCallSettingsViewModelListener,
        automaticVolumeAdjustmentLiveData,
        updateAutomaticVolumeAdjustmentUseCase,
        headsetRepo
    )

    // Receives the combined listener, which CallQualityViewModel passes on to its earcup
    // microphone child.
    private val callQualityViewModel = CallQualityViewModel(
        lifecycleOwner,
        inCallEqualizerLiveData,
        optimizeCallQualityLiveData,
        enableEarcupMicrophoneLiveData,
        updateEnableEarcupMicrophoneUseCase,
        updateInCallEqualizerUseCase,
        updateOptimizeCallQualityUseCase,
        listener
    )

    // Has no local state to clean up; closing is left entirely to the listener.
    fun closeScreen() = listener.closeScreen()

    // Layout that the base menu inflates and binds to this view model.
    override val bindingLayoutRes: Int get() = R.layout.view_call_experience

    // The getters return the stored instance and never build a new one, so the layout and the code
    // always act on the same section objects.
    fun getCallQualityViewModel(): CallQualityViewModel {
        return callQualityViewModel
    }

    fun getIncomingCallsViewModel(): IncomingCallsViewModel {
        return incomingCallsViewModel
    }

    fun getMuteUnmuteCallsViewModel(): MuteUnmuteCallsViewModel {
        return muteUnmuteCallsViewModel
    }

    fun getMyVoiceInACallViewModel(): MyVoiceInACallViewModel {
        return myVoiceInACallViewModel
    }

    // Only the voice section takes part in the permission flow, so the result goes there alone.
    fun onPermissionDialogDismiss(isCancelled: Boolean) {
        myVoiceInACallViewModel.onPermissionDialogDismiss(isCancelled)
    }

    // Passes the isCancelled flag through unchanged to the voice section.
    fun onReadPhoneStatePermissionResult(isCancelled: Boolean) {
        myVoiceInACallViewModel.onReadPhoneStatePermissionResult(isCancelled)
    }

    // The base class resume handling runs first; after that, only the voice section is told about
    // the resume, so it can re-check anything that changed while the screen was paused.
    override fun onResume() {
        super.onResume()
        myVoiceInACallViewModel.onResume()
    }
}
