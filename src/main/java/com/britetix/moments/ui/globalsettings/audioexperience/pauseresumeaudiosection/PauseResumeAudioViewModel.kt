/*
 * Assembles the pause/resume audio section from three child view models: auto-pause music,
 * hear-through mode and hear-through mix mode. Each child receives the parts of the constructor's
 * live data and use cases it needs. The section's feature-supported flags are the children's own
 * observable instances, so the layout can show or hide each row as the child updates it.
 */
package com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection

import androidx.annotation.LayoutRes
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.livedata.AmbienceModeChangeEventLiveData
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.AutoPauseMusicLiveData
import com.britetix.moments.jabralib.livedata.features.HearThroughModeLiveData
import com.britetix.moments.jabralib.usecases.AmbienceModeExtendedSettingMixUseCase
import com.britetix.moments.jabralib.usecases.UpdateAutoPauseMusicUseCase
import com.britetix.moments.jabralib.usecases.UpdateHearThroughModeUseCase
import com.britetix.moments.ui.globalsettings.audioexperience.AudioExperienceViewModel
import com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.autopausemusic.AutoPauseMusicStateLiveData
import com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.autopausemusic.AutoPauseMusicViewModel
import com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.hearthroughmode.HearThroughMixModeViewModel
import com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.hearthroughmode.HearThroughModeViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class PauseResumeAudioViewModel(
    lifecycleOwner: LifecycleOwner,
    deviceProvider: DeviceProvider,
    autoPauseMusicLiveData: AutoPauseMusicLiveData,
    wearingDetectionLiveData: WearingDetectionLiveData,
    updateAutoPauseMusicUseCase: UpdateAutoPauseMusicUseCase,
    ambienceModeExtendedSettingMixUseCase: AmbienceModeExtendedSettingMixUseCase,
    hearThroughModeLiveData: HearThroughModeLiveData,
    updateHearThroughModeUseCase: UpdateHearThroughModeUseCase,
    listener: AudioExperienceViewModel.Listener,
) : LifecycleViewModel(lifecycleOwner) {
    /**
     * Gets its device provider from HeadsetManager.deviceProvider, not from the deviceProvider
     * parameter. It is also the only child given the listener. Its state live data is built from
     * both the auto-pause music and the wearing detection sources.
     */
    val autoPauseMusicViewModel =
        AutoPauseMusicViewModel(
            lifecycleOwner,
            AutoPauseMusicStateLiveData(
                autoPauseMusicLiveData,
                wearingDetectionLiveData,
            ),
            updateAutoPauseMusicUseCase,
            HeadsetManager.deviceProvider,
            listener,
        )
    /**
     * Needs no device provider; it works only from the hear-through mode live data and its update
     * use case.
     */
    val hearThroughModeViewModel =
        HearThroughModeViewModel(
            lifecycleOwner,
            hearThroughModeLiveData,
            updateHearThroughModeUseCase,
        )
    /**
     * Receives the constructor's deviceProvider directly. It also gets a new
     * AmbienceModeChangeEventLiveData built from that same provider on each construction of this
     * view model.
     */
    val heartThroughMixModeViewModel =
        HearThroughMixModeViewModel(
            lifecycleOwner,
            deviceProvider,
            ambienceModeExtendedSettingMixUseCase,
            AmbienceModeChangeEventLiveData(deviceProvider),
        )
    /**
     * These flags alias each child's featureSupported field, so nothing here has to copy or
     * refresh them.
     */
    val autoPauseMusicFeatureSupported: ObservableBoolean =
        autoPauseMusicViewModel.featureSupported
    val hearThroughModeFeatureSupported: ObservableBoolean =
        hearThroughModeViewModel.featureSupported
    val hearThroughMixModeFeatureSupported: ObservableBoolean =
        heartThroughMixModeViewModel.featureSupported

    @LayoutRes
    override val bindingLayoutRes: Int = R.layout.view_pause_resume_audio_setting
}
