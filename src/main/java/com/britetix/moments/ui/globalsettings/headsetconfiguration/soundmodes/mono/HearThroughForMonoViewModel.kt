/*
 * Backs a switch row for the hear-through-for-mono headset feature. At construction it observes
 * two live-data sources. Feature values set the supported and checked flags. Wearing-detection
 * values set the dependency text and whether the info button is enabled. The checked flag changes
 * only through those observed values. A switch toggle on a supported feature starts a coroutine on
 * the given dispatcher, which defaults to Main. The coroutine calls the update use case, then logs
 * analytics with the feature value current at that moment. Info-button taps are forwarded to the
 * Listener.
 */
package com.britetix.moments.ui.globalsettings.headsetconfiguration.soundmodes.mono

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.HearThroughForMono
import com.britetix.moments.jabralib.headset.headdetection.WearingDetection
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.HearThroughForMonoLiveData
import com.britetix.moments.jabralib.meta.DeviceToggle
import com.britetix.moments.jabralib.usecases.UpdateHearThroughForMonoUseCase
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.settings.SwitchSettingViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class HearThroughForMonoViewModel(
    lifecycleOwner: LifecycleOwner,
    private val hearThroughForMonoLiveData: HearThroughForMonoLiveData,
    wearingDetectionLiveData: WearingDetectionLiveData,
    private val deviceProvider: DeviceProvider,
    private val updateHearThroughForMonoUseCase: UpdateHearThroughForMonoUseCase,
    private val listener: Listener,
    private val dispatcher: CoroutineContext = Dispatchers.Main
) : LifecycleViewModel(lifecycleOwner), SwitchSettingViewModel {

    /**
     * Implemented by the screen host and called from infoButtonClicked, so the user can reach the
     * wearing-detection settings this feature depends on.
     */
    interface Listener {
        fun showWearDetectionSettings()
    }

    override val bindingLayoutRes: Int
        get() = R.layout.view_switch_setting
    override val title: Int
        get() = R.string.settings_hearthrough_for_mono_hdr
    override val featureSupported = ObservableBoolean()
    override val checked = ObservableBoolean()
    override val description: ObservableField<SingleStringWrapper> = ObservableField(
        SingleStringWrapper(R.string.settings_hearthrough_for_mono_txt)
    )
    override val showDescription = ObservableBoolean(true)
    override val showInfoButton = ObservableBoolean(false)
    override val tapDescriptionText: ObservableField<SingleStringWrapper> = ObservableField()
    override val wearingDetectionDisabledDescriptionText: ObservableField<SingleStringWrapper> = ObservableField()
    override val switchEnabled = ObservableBoolean()

    /**
     * The property initializers above run before this block, so every observable field already
     * exists when the first callback arrives.
     */
    init {
        observe(hearThroughForMonoLiveData, ::updateFeatureState)
        observe(wearingDetectionLiveData, ::updateWearingDetection)
    }
    /**
     * This has no backing field and reads the live data on each access, so it is null until a
     * value has been emitted.
     */
    private val feature: HearThroughForMono? get() {
        return hearThroughForMonoLiveData.value
    }
    /**
     * Comparing with true maps a null feature to false for both flags. For example, null gives
     * supported=false and checked=false.
     */
    private fun updateFeatureState(feature: HearThroughForMono?) {
        featureSupported.set(feature?.supported == true)
        checked.set(feature?.enabled == true)
    }

    /**
     * A null value or unsupported wearing detection returns early, so the previous text and
     * info-button state stay as they were.
     */
    private fun updateWearingDetection(wearingDetection: WearingDetection?) {
        wearingDetection?.let {
            if (!it.supported) {
                return
            }
            // The product id is null when no device is connected, and it is passed on as is.
            if (DeviceToggle.AutoPauseResumeAudioSetting.isSupported(deviceProvider.connectedDevice?.productId)) {
                wearingDetectionDisabledDescriptionText.set(SingleStringWrapper(R.string.wearing_detection_dependency_txt))
            } else {
                wearingDetectionDisabledDescriptionText.set(SingleStringWrapper(R.string.wearing_detection_dependency_txt))
            }
            // Wearing detection turned off sets showInfoButton to true, and turned on sets it to
            // false.
            showInfoButton.set(!it.enabled)
        }
    }

    override fun infoButtonClicked() {
        listener.showWearDetectionSettings()
    }

    /**
     * When the feature is unsupported, nothing is sent. The checked flag is not changed here; it
     * follows the next live-data value.
     */
    override fun onCheckedChanged(checked: Boolean) {
        if (featureSupported.get()) {
            CoroutineScope(dispatcher).launch {
                updateHearThroughForMonoUseCase.invoke(checked)
                // This reads feature after the update call. If the live data still holds null,
                // nothing is logged.
                feature.run {
                    this?.let {
                        Analytics.logFeatureUsed(it)
                    }
                }
            }
        }
    }
}
