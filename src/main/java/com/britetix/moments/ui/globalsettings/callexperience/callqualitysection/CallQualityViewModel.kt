/*
 * Groups the call quality settings into one section: the earcup microphone switch, the in-call
 * equalizer and call device prioritization. It builds one child view model for each feature from
 * the matching live data and update use case. It keeps each child's featureSupported flag so the
 * layout can show or hide each row. The combined CallExperienceViewModel listener reaches only the
 * earcup microphone child.
 */
package com.britetix.moments.ui.globalsettings.callexperience.callqualitysection

import androidx.databinding.ObservableBoolean

import com.britetix.moments.R
import com.britetix.moments.jabralib.livedata.features.EnableEarcupMicrophoneLiveData
import com.britetix.moments.jabralib.livedata.features.InCallEqualizerLiveData
import com.britetix.moments.jabralib.livedata.features.OptimizeCallQualityLiveData
import com.britetix.moments.jabralib.usecases.UpdateEnableEarcupMicrophoneUseCase
import com.britetix.moments.jabralib.usecases.UpdateInCallEqualizerUseCase
import com.britetix.moments.jabralib.usecases.UpdateOptimizeCallQualityUseCase
import com.britetix.moments.ui.globalsettings.callexperience.CallExperienceViewModel
import com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel
import com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.enableearcupmicrophone.EnableEarcupMicrophoneViewModel
import com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.prioritizecalldevice.PrioritizeCallDeviceViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

import androidx.lifecycle.LifecycleOwner

/**
 * Builds its three children at construction; it adds no behaviour of its own beyond exposing them
 * and their support flags.
 */
class CallQualityViewModel(
    lifecycleOwner: LifecycleOwner,
    inCallEqualizerLiveData: InCallEqualizerLiveData,
    optimizeCallQualityLiveData: OptimizeCallQualityLiveData,
    enableEarcupMicrophoneLiveData: EnableEarcupMicrophoneLiveData,
    updateEnableEarcupMicrophoneUseCase: UpdateEnableEarcupMicrophoneUseCase,
    updateInCallEqualizerUseCase: UpdateInCallEqualizerUseCase,
    updateOptimizeCallQualityUseCase: UpdateOptimizeCallQualityUseCase,
    listener: CallExperienceViewModel.Listener
) : LifecycleViewModel(lifecycleOwner) {
    /**
     * The combined listener fits here because CallExperienceViewModel.Listener extends
     * EnableEarcupMicrophoneViewModel.Listener.
     */
    private val enableEarcupMicrophoneViewModel = EnableEarcupMicrophoneViewModel(
        enableEarcupMicrophoneLiveData,
        updateEnableEarcupMicrophoneUseCase,
        lifecycleOwner,
        listener
    )

    /**
     * UiMode.SCREEN is passed in; the other children take no mode argument.
     */
    private val inCallEqualizerViewModel = InCallEqualizerViewModel(
        lifecycleOwner,
        InCallEqualizerViewModel.UiMode.SCREEN,
        inCallEqualizerLiveData,
        updateInCallEqualizerUseCase
    )

    /**
     * Driven by optimizeCallQualityLiveData and updateOptimizeCallQualityUseCase, so the device
     * priority setting is read and written through the optimize call quality feature.
     */
    private val prioritizeCallDeviceViewModel = PrioritizeCallDeviceViewModel(
        lifecycleOwner,
        optimizeCallQualityLiveData,
        updateOptimizeCallQualityUseCase
    )

    /**
     * Holds a reference to the child's ObservableBoolean, taken once during construction; because
     * the object is shared, later changes to its value still show through to the layout.
     */
    private val inCallEqualizerFeatureSupported =
        inCallEqualizerViewModel.featureSupported

    private val prioritizeCallDeviceFeatureSupported =
        prioritizeCallDeviceViewModel.featureSupported

    private val enableEarcupMicrophoneFeatureSupported =
        enableEarcupMicrophoneViewModel.featureSupported

    /**
     * Layout bound to this section.
     */
    override val bindingLayoutRes: Int get() = R.layout.view_call_quality_setting

    /**
     * Returns the stored flag object, so the layout observes the same ObservableBoolean the child
     * updates.
     */
    fun getEnableEarcupMicrophoneFeatureSupported(): ObservableBoolean =
        enableEarcupMicrophoneFeatureSupported

    fun getEnableEarcupMicrophoneViewModel(): EnableEarcupMicrophoneViewModel =
        enableEarcupMicrophoneViewModel

    fun getInCallEqualizerFeatureSupported(): ObservableBoolean =
        inCallEqualizerFeatureSupported

    fun getInCallEqualizerViewModel(): InCallEqualizerViewModel =
        inCallEqualizerViewModel

    fun getPrioritizeCallDeviceFeatureSupported(): ObservableBoolean =
        prioritizeCallDeviceFeatureSupported

    fun getPrioritizeCallDeviceViewModel(): PrioritizeCallDeviceViewModel =
        prioritizeCallDeviceViewModel
}
