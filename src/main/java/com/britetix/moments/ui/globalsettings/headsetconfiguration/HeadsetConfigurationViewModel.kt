/*
 * Backs the headset configuration screen by composing four section view models (battery
 * consumption, headset feedback, wearing detection and sound modes) from the readers and update
 * use cases it receives, all tied to one lifecycle owner. The nested Listener merges the base
 * menu's listener with those of several sub-screens, so a single object receives callbacks from
 * every section. Property initializers and the init block run in declaration order, so every
 * section exists before the on-head detection observer is registered. Some dependencies are built
 * here from HeadsetManager.deviceProvider instead of being taken from the constructor.
 */
package com.britetix.moments.ui.globalsettings.headsetconfiguration

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner

import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.DeviceEarbudConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.AudioAnnouncementBoomArmLiveData
import com.britetix.moments.jabralib.livedata.features.AudioAnnouncementLiveData
import com.britetix.moments.jabralib.livedata.features.AutoSleepTimerLiveData
import com.britetix.moments.jabralib.livedata.features.ButtonSoundsLiveData
import com.britetix.moments.jabralib.livedata.features.HeadsetPromptsLiveData
import com.britetix.moments.jabralib.livedata.features.HearThroughForMonoLiveData
import com.britetix.moments.jabralib.livedata.features.IncomingCallIdLiveData
import com.britetix.moments.jabralib.livedata.features.MultiVibrationLiveData
import com.britetix.moments.jabralib.livedata.features.SoundModeLoopLiveData
import com.britetix.moments.jabralib.livedata.features.VibrationLiveData
import com.britetix.moments.jabralib.usecases.UpdateAmbienceCarouselModeUseCase
import com.britetix.moments.jabralib.usecases.UpdateAudioAnnouncementBoomArmUseCase
import com.britetix.moments.jabralib.usecases.UpdateAudioAnnouncementUseCase
import com.britetix.moments.jabralib.usecases.UpdateAutoSleepTimerUseCase
import com.britetix.moments.jabralib.usecases.UpdateButtonSoundsUseCase
import com.britetix.moments.jabralib.usecases.UpdateHeadsetPromptsUseCase
import com.britetix.moments.jabralib.usecases.UpdateHearThroughForMonoUseCase
import com.britetix.moments.jabralib.usecases.UpdateIncomingCallIdUseCase
import com.britetix.moments.jabralib.usecases.UpdateMultiVibrationUseCase
import com.britetix.moments.jabralib.usecases.UpdateVibrationUseCase
import com.britetix.moments.jabralib.usecases.UpdateWearingDetectionUseCase
import com.britetix.moments.ui.globalsettings.headsetconfiguration.batteryconsumptionsection.BatteryConsumptionViewModel
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.HeadsetFeedbackViewModel
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.audioannouncement.AudioAnnouncementViewModel
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.callerid.CallerIdViewModel
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.headsetguidance.HeadsetGuidanceViewModel
import com.britetix.moments.ui.globalsettings.headsetconfiguration.soundmodes.SoundModesViewModel
import com.britetix.moments.ui.globalsettings.headsetconfiguration.soundmodes.mono.HearThroughForMonoViewModel
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.headset.BaseMenuViewModel
import com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionViewModel
import com.britetix.moments.ui.util.ResourceProvider

/**
 * Only listener is kept as a property. The other parameters are used while the sections are
 * initialized, and the base class receives lifecycleOwner, baseMenuComponent, popOnDisconnect and
 * listener.
 */
class HeadsetConfigurationViewModel(
    lifecycleOwner: LifecycleOwner,
    baseMenuComponent: BaseMenuComponent,
    popOnDisconnect: Boolean,
    resourceProvider: ResourceProvider,
    autoSleepTimerLiveData: AutoSleepTimerLiveData,
    wearingDetectionLiveData: WearingDetectionLiveData,
    updateAutoSleepTimer: UpdateAutoSleepTimerUseCase,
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
    soundModeLoopLiveData: SoundModeLoopLiveData,
    hearThroughForMonoLiveData: HearThroughForMonoLiveData,
    headsetRepo: HeadsetRepo,
    imageManager: ImageManager,
    private val listener: Listener,
) : BaseMenuViewModel(lifecycleOwner, baseMenuComponent, popOnDisconnect, listener) {
    /**
     * An implementer must satisfy all five parent interfaces, which lets the same listener object
     * be handed to each section that needs one.
     */
    interface Listener: BaseMenuViewModel.Listener, CallerIdViewModel.Listener, HeadsetGuidanceViewModel.Listener, AudioAnnouncementViewModel.Listener, HearThroughForMonoViewModel.Listener
    /**
     * Delegates straight to the listener. Listener declares no members of its own, so closeScreen
     * comes from one of the merged parent interfaces.
     */
    fun closeScreen() {
        listener.closeScreen()
    }

    /**
     * Receives only the auto sleep timer reader and updater plus the resource provider, and no
     * listener.
     */
    val batteryConsumptionViewModel = BatteryConsumptionViewModel(
        lifecycleOwner,
        resourceProvider,
        autoSleepTimerLiveData,
        updateAutoSleepTimer
    )

    /**
     * Gets five reader and updater pairs plus headsetRepo, and receives the merged listener as its
     * own listener.
     */
    val headsetFeedbackViewModel = HeadsetFeedbackViewModel(
        lifecycleOwner,
        headsetRepo,
        callerIdLiveData,
        updateIncomingCallId,
        headsetPromptsLiveData,
        updateHeadsetPrompts,
        buttonSoundsLiveData,
        updateButtonSounds,
        multiVibrationLiveData,
        updateMultiVibration,
        vibrationLiveData,
        updateVibration,
        audioAnnouncementLiveData,
        updateAudioAnnouncement,
        audioAnnouncementBoomArmLiveData,
        updateAudioAnnouncementBoomArmUseCase,
        listener,
    )

    /**
     * One connection-state instance is shared by the wearing detection section and by the earbud
     * connection wrapper built from it, so both read the same source.
     */
    val deviceConnectionStateLiveData = DeviceConnectionStateLiveData(HeadsetManager.deviceProvider)
    /**
     * Builds its own WearingDetectionLiveData and update use case instead of using the
     * constructor's wearingDetectionLiveData, which only the init block below observes. The final
     * argument is passed as true.
     */
    val wearingDetectionViewModel: WearingDetectionViewModel =
        WearingDetectionViewModel(
            lifecycleOwner,
            deviceConnectionStateLiveData,
            WearingDetectionLiveData(HeadsetManager.deviceProvider),
            UpdateWearingDetectionUseCase(HeadsetManager.deviceProvider),
            HeadsetManager.deviceProvider,
            DeviceEarbudConnectionStateLiveData(deviceConnectionStateLiveData),
            imageManager,
            true,
        )

    /**
     * Builds a separate WearingDetectionLiveData along with the carousel and hear-through update
     * use cases here, while the sound mode loop and hear-through readers come from the
     * constructor.
     */
    val soundModesViewModel = SoundModesViewModel(
        HeadsetManager.deviceProvider,
        headsetRepo,
        UpdateAmbienceCarouselModeUseCase(HeadsetManager.deviceProvider),
        WearingDetectionLiveData(HeadsetManager.deviceProvider),
        soundModeLoopLiveData,
        hearThroughForMonoLiveData,
        UpdateHearThroughForMonoUseCase(HeadsetManager.deviceProvider),
        lifecycleOwner,
        listener
    )
    /**
     * Starts false, so on-head detection counts as unsupported until a value with supported ==
     * true arrives.
     */
    val isOnHeadDetectionSupported = ObservableBoolean(false)
    init {
        // Once the headset reports on-head detection as supported, the flag stays set
        wearingDetectionLiveData.observe {
            // A null value, or a supported of false or null, leaves the flag unchanged. The
            // callback reads the LiveData's current value rather than a callback parameter.
            if (wearingDetectionLiveData.value?.supported == true) {
                isOnHeadDetectionSupported.set(true)
            }
        }
    }

    /**
     * Overrides the base class member with the layout resource for this screen.
     */
    override val bindingLayoutRes: Int =
        R.layout.view_headset_configuration
}
