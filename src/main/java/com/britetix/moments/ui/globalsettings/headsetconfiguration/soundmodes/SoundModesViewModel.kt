/*
 * Groups two sound-mode settings into one screen section by building a carousel-mode child view
 * model and a hear-through-for-mono child view model. Both children receive the same device
 * provider and lifecycle owner. Each child also gets its own live data and update use case. This
 * class adds no state of its own: it exposes its layout resource and republishes each child's
 * featureSupported flag, so the section layout can bind to both children from one object.
 */
package com.britetix.moments.ui.globalsettings.headsetconfiguration.soundmodes

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.HearThroughForMonoLiveData
import com.britetix.moments.jabralib.livedata.features.SoundModeLoopLiveData
import com.britetix.moments.jabralib.usecases.UpdateAmbienceCarouselModeUseCase
import com.britetix.moments.jabralib.usecases.UpdateHearThroughForMonoUseCase
import com.britetix.moments.ui.globalsettings.headsetconfiguration.soundmodes.mono.HearThroughForMonoViewModel
import com.britetix.moments.ui.globalsettings.headsetconfiguration.soundmodes.soundmodecarousel.SoundModeCarouselSettingViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class SoundModesViewModel(
    deviceProvider: DeviceProvider,
    headsetRepo: HeadsetRepo,
    updateAmbienceCarouselModeUseCase: UpdateAmbienceCarouselModeUseCase,
    wearingDetectionLiveData: WearingDetectionLiveData,
    soundModeLoopLiveData: SoundModeLoopLiveData,
    hearThroughForMonoLiveData: HearThroughForMonoLiveData,
    updateHearThroughForMonoUseCase: UpdateHearThroughForMonoUseCase,
    lifecycleOwner: LifecycleOwner,
    listener: HearThroughForMonoViewModel.Listener
) : LifecycleViewModel(lifecycleOwner) {

    /**
     * The carousel child gets the shared Analytics object directly, while the mono child reaches
     * Analytics on its own.
     */
    val soundModeCarouselSettingViewModel = SoundModeCarouselSettingViewModel(
        deviceProvider,
        headsetRepo,
        updateAmbienceCarouselModeUseCase,
        soundModeLoopLiveData,
        Analytics,
        lifecycleOwner
    )

    /**
     * The listener passes straight through, so info-button taps in the mono row reach whoever
     * created this view model.
     */
    val hearThroughForMonoViewModel = HearThroughForMonoViewModel(
        lifecycleOwner,
        hearThroughForMonoLiveData,
        wearingDetectionLiveData,
        deviceProvider,
        updateHearThroughForMonoUseCase,
        listener
    )

    override val bindingLayoutRes: Int = R.layout.view_sound_modes_setting

    /**
     * This refers to the child's own ObservableBoolean, so values the child sets from its
     * live-data observers show up here without extra wiring.
     */
    val hearThroughForMonoSupported = hearThroughForMonoViewModel.featureSupported
    val soundModeCarouselSupported = soundModeCarouselSettingViewModel.featureSupported
}
