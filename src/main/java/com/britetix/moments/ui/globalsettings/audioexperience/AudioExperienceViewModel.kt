/*
 * Backs the audio experience screen by composing two child view models rather than holding state
 * of its own. One is a pause/resume audio section built from the auto-pause, wearing detection,
 * hear-through and ambience dependencies. The other is a my-sound section built from the device
 * provider. Both children share this screen's lifecycle owner. The pause/resume section also
 * receives this screen's listener, which is why `Listener` combines the base menu callbacks with
 * `AutoPauseMusicViewModel.Listener`.
 */
package com.britetix.moments.ui.globalsettings.audioexperience

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.AutoPauseMusicLiveData
import com.britetix.moments.jabralib.livedata.features.HearThroughModeLiveData
import com.britetix.moments.jabralib.usecases.AmbienceModeExtendedSettingMixUseCase
import com.britetix.moments.jabralib.usecases.UpdateAutoPauseMusicUseCase
import com.britetix.moments.jabralib.usecases.UpdateHearThroughModeUseCase
import com.britetix.moments.ui.globalsettings.audioexperience.mysound.MySoundSettingViewModel
import com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.PauseResumeAudioViewModel
import com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.autopausemusic.AutoPauseMusicViewModel
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.headset.BaseMenuViewModel

/**
 * Only `listener` is kept as a property. Every other parameter is handed to the base class or to a
 * child view model during construction.
 */
class AudioExperienceViewModel(
    lifecycleOwner: LifecycleOwner,
    deviceProvider: DeviceProvider,
    baseMenuComponent: BaseMenuComponent,
    popOnDisconnect: Boolean,
    autoPauseMusicLiveData: AutoPauseMusicLiveData,
    wearingDetectionLiveData: WearingDetectionLiveData,
    ambienceModeExtendedSettingMixUseCase: AmbienceModeExtendedSettingMixUseCase,
    updateAutoPauseMusicUseCase: UpdateAutoPauseMusicUseCase,
    hearThroughModeLiveData: HearThroughModeLiveData,
    updateHearThroughModeUseCase: UpdateHearThroughModeUseCase,
    private val listener: Listener
) : BaseMenuViewModel(lifecycleOwner, baseMenuComponent, popOnDisconnect, listener) {

    /**
     * The argument order differs from this constructor's order: `updateAutoPauseMusicUseCase`
     * comes before `ambienceModeExtendedSettingMixUseCase` here. Keep it matched to
     * `PauseResumeAudioViewModel`'s parameters when editing.
     */
    val pauseResumeAudioViewModel =
        PauseResumeAudioViewModel(
            lifecycleOwner,
            deviceProvider,
            autoPauseMusicLiveData,
            wearingDetectionLiveData,
            updateAutoPauseMusicUseCase,
            ambienceModeExtendedSettingMixUseCase,
            hearThroughModeLiveData,
            updateHearThroughModeUseCase,
            listener
        )
    /**
     * Both child view models are public vals built once together with this object and never
     * replaced.
     */
    val mySoundSettingViewModel = MySoundSettingViewModel(lifecycleOwner, deviceProvider)
    override val bindingLayoutRes: Int = R.layout.view_audio_experience

    /**
     * Adds no methods of its own, so an implementer must provide both the base menu callbacks and
     * the auto-pause music callbacks.
     */
    interface Listener : BaseMenuViewModel.Listener, AutoPauseMusicViewModel.Listener

    /**
     * Delegates to the `closeScreen` that the listener inherits from `BaseMenuViewModel.Listener`.
     */
    fun closeScreen() {
        listener.closeScreen()
    }
}
