/*
 * Assembles the headset feedback settings section from seven child view models: caller ID, headset
 * guidance, button sounds, vibration, multi-vibration, audio announcement and boom-arm
 * announcement. Each child gets the live data and update use cases it needs, and its
 * featureSupported flag is re-exported under its own name so the layout can bind to each one. The
 * caller ID, guidance and audio announcement children share the same caller ID live data, update
 * use case and listener instances. The section title is picked once, at construction, from the
 * last connected device definition.
 */
package com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.definition.isSpeakerphone
import com.britetix.moments.jabralib.livedata.features.AudioAnnouncementBoomArmLiveData
import com.britetix.moments.jabralib.livedata.features.AudioAnnouncementLiveData
import com.britetix.moments.jabralib.livedata.features.ButtonSoundsLiveData
import com.britetix.moments.jabralib.livedata.features.HeadsetPromptsLiveData
import com.britetix.moments.jabralib.livedata.features.IncomingCallIdLiveData
import com.britetix.moments.jabralib.livedata.features.MultiVibrationLiveData
import com.britetix.moments.jabralib.livedata.features.VibrationLiveData
import com.britetix.moments.jabralib.usecases.UpdateAudioAnnouncementBoomArmUseCase
import com.britetix.moments.jabralib.usecases.UpdateAudioAnnouncementUseCase
import com.britetix.moments.jabralib.usecases.UpdateButtonSoundsUseCase
import com.britetix.moments.jabralib.usecases.UpdateHeadsetPromptsUseCase
import com.britetix.moments.jabralib.usecases.UpdateIncomingCallIdUseCase
import com.britetix.moments.jabralib.usecases.UpdateMultiVibrationUseCase
import com.britetix.moments.jabralib.usecases.UpdateVibrationUseCase
import com.britetix.moments.ui.globalsettings.headsetconfiguration.HeadsetConfigurationViewModel
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.audioannouncement.AudioAnnouncementBoomArmViewModel
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.audioannouncement.AudioAnnouncementViewModel
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.buttonsounds.ButtonSoundsViewModel
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.callerid.CallerIdViewModel
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.headsetguidance.HeadsetGuidanceViewModel
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration.MultiVibrationViewModel
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration.VibrationViewModel
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class HeadsetFeedbackViewModel(
    lifecycleOwner: LifecycleOwner,
    headsetRepo: HeadsetRepo,
    callerIdLiveData: IncomingCallIdLiveData,
    updateIncomingCallId: UpdateIncomingCallIdUseCase,
    headsetPromptsLiveData: HeadsetPromptsLiveData,
    updateHeadsetPrompts: UpdateHeadsetPromptsUseCase,
    buttonSoundsLiveData: ButtonSoundsLiveData,
    updateButtonSounds: UpdateButtonSoundsUseCase,
    multiVibrationLiveData: MultiVibrationLiveData,
    updateMultiVibration: UpdateMultiVibrationUseCase,
    vibrationLiveData: VibrationLiveData,
    updateVibration: UpdateVibrationUseCase,
    audioAnnouncementLiveData: AudioAnnouncementLiveData,
    updateAudioAnnouncement: UpdateAudioAnnouncementUseCase,
    audioAnnouncementBoomArmLiveData: AudioAnnouncementBoomArmLiveData,
    updateAudioAnnouncementBoomArmUseCase: UpdateAudioAnnouncementBoomArmUseCase,
    listener: HeadsetConfigurationViewModel.Listener
) :
    LifecycleViewModel(lifecycleOwner) {
    override val bindingLayoutRes: Int = R.layout.view_headset_feedback_setting
    /**
     * Set only in init and never updated afterwards, so it won't follow a change of device while
     * this view model lives.
     */
    val title = ObservableField<String>()

    /**
     * Besides its own source, this child receives the prompt and announcement live data and use
     * cases plus the shared listener. The guidance and announcement children below get those same
     * instances.
     */
    val callerIdViewModel = CallerIdViewModel(
        lifecycleOwner,
        callerIdLiveData,
        headsetPromptsLiveData,
        audioAnnouncementLiveData,
        updateIncomingCallId,
        updateHeadsetPrompts,
        updateAudioAnnouncement,
        listener
    )

    /**
     * Arguments here come prompts first, then caller ID, which is the reverse of the caller ID
     * child's order, so check positions when editing either call.
     */
    val headsetGuidanceViewModel = HeadsetGuidanceViewModel(
        lifecycleOwner,
        headsetRepo,
        headsetPromptsLiveData,
        callerIdLiveData,
        updateHeadsetPrompts,
        updateIncomingCallId,
        listener
    )
    /**
     * Apart from guidance, this is the only child that also receives headsetRepo.
     */
    val buttonSoundsViewModel = ButtonSoundsViewModel(lifecycleOwner, headsetRepo, buttonSoundsLiveData, updateButtonSounds)
    val vibrationViewModel = VibrationViewModel(lifecycleOwner, vibrationLiveData, updateVibration)
    val multiVibrationViewModel = MultiVibrationViewModel(lifecycleOwner, multiVibrationLiveData, updateMultiVibration)
    val audioAnnouncementViewModel = AudioAnnouncementViewModel(
        lifecycleOwner,
        audioAnnouncementLiveData,
        callerIdLiveData,
        updateAudioAnnouncement,
        updateIncomingCallId,
        listener
    )

    /**
     * Kept apart from the audio announcement child: it has its own live data and use case and gets
     * no listener.
     */
    val audioAnnouncementBoomArmViewModel =
        AudioAnnouncementBoomArmViewModel(
            lifecycleOwner,
            audioAnnouncementBoomArmLiveData,
            updateAudioAnnouncementBoomArmUseCase
        )
    /**
     * Each of these flags is the child's own ObservableBoolean reference, so bindings on them
     * follow the child directly without any copying here.
     */
    val callerIdFeatureSupported = callerIdViewModel.featureSupported
    val headsetGuidanceFeatureSupported = headsetGuidanceViewModel.featureSupported
    val buttonSoundsFeatureSupported = buttonSoundsViewModel.featureSupported
    val vibrationFeatureSupported = vibrationViewModel.featureSupported
    val multiVibrationFeatureSupported = multiVibrationViewModel.featureSupported
    val audioAnnouncementFeatureSupported = audioAnnouncementViewModel.featureSupported

    val boomAmrAnnouncementFeatureSupported = audioAnnouncementBoomArmViewModel.featureSupported

    init {
        // The device definition is read once. A speakerphone gets the speak-feedback heading, and
        // any other device gets the generic device-feedback heading.
        headsetRepo.lastConnectedDeviceDefinition.let {
            if (it.isSpeakerphone()) {
                title.set(getString(R.string.settings_speak_feedback_hdr))
            } else {
                title.set(getString(R.string.device_feedback_hdr))
            }
        }
    }
}
