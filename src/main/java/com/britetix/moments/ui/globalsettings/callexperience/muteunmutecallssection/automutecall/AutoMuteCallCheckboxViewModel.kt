/*
 * Backs a checkbox setting for automatic call muting that also reflects the headset's
 * wearing-detection state. Two observers started in init feed it: the auto-mute live data sets
 * featureSupported and checked, and the wearing-detection live data sets the dependency text and
 * whether the info button shows. A click flips the current checked value through the update use
 * case on a new coroutine and then logs analytics. The info button hands off to the listener's
 * showGlobalSettings instead. The description resource is chosen from the connected device's
 * productId at construction, and the wearing-detection observer may replace it later.
 */
package com.britetix.moments.ui.globalsettings.callexperience.muteunmutecallssection.automutecall

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.headdetection.WearingDetection
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.AutoMuteCallLiveData
import com.britetix.moments.jabralib.meta.DeviceToggle
import com.britetix.moments.jabralib.usecases.UpdateAutoMuteCallUseCase
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.settings.CheckboxSettingViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AutoMuteCallCheckboxViewModel(
    private val autoMuteCallLiveData: AutoMuteCallLiveData,
    wearingDetectionLiveData: WearingDetectionLiveData,
    private val updateAutoMuteCallUseCase: UpdateAutoMuteCallUseCase,
    private val deviceProvider: DeviceProvider,
    lifecycleOwner: LifecycleOwner,
    private val listener: AutoMuteCallSwitchViewModel.Listener,
    private val dispatcher: CoroutineContext = Dispatchers.Default,
) : LifecycleViewModel(lifecycleOwner), CheckboxSettingViewModel {

    override val bindingLayoutRes = R.layout.view_checkbox_setting
    override val checked = ObservableBoolean()
    /**
     * This is evaluated once at construction. With no connected device or a null productId, the
     * comparison with true fails and the mute-on-ear text is used.
     */
    override var description = if (deviceProvider.connectedDevice?.productId?.isErasmus == true) {
        R.string.answer_call_by_on_head_detection_setting
    } else {
        R.string.mute_using_on_ear_setting
    }
    override val explanationText: ObservableField<SingleStringWrapper> =
        ObservableField(SingleStringWrapper(R.string.mute_using_on_ear_expl))
    override val featureSupported = ObservableBoolean()
    override val showExplanationText: ObservableBoolean = ObservableBoolean(true)
    override val wearingDetectionDisabledDescriptionText: ObservableField<SingleStringWrapper> = ObservableField()
    override val showInfoButton: ObservableBoolean = ObservableBoolean()

    override fun onClick(view: View) {
        // Clicks do nothing while the feature is unsupported or while the info button is shown.
        // The button shows when wearing detection is supported but disabled, so the user is sent
        // to the info button rather than allowed to toggle.
        if (!featureSupported.get() || showInfoButton.get()) return
        CoroutineScope(dispatcher).launch {
            // The new value is read from checked inside the coroutine, so checked=true sends
            // false. This class changes checked itself only when the auto-mute live data emits
            // again.
            val newValue = !checked.get()
            updateAutoMuteCallUseCase(newValue)
            feature?.let { Analytics.logFeatureUsed(it) }
        }
    }

    override fun infoButtonClicked() {
        listener.showGlobalSettings()
    }

    private val feature get() = autoMuteCallLiveData.value

    init {
        // A null emission sets both supported and checked to false.
        observe(autoMuteCallLiveData) { autoMuteCall ->
            featureSupported.set(autoMuteCall?.supported ?: false)
            checked.set(autoMuteCall?.enabled ?: false)
        }
        observe(wearingDetectionLiveData) { wearingDetection ->
            updateWearingDetectionState(wearingDetection)
        }
    }

    private fun updateWearingDetectionState(
        wearingDetection: WearingDetection?,
    ) {
        // A null wearing detection leaves the texts and the info button as they were; an
        // unsupported one hides the button.
        wearingDetection?.let {
            if (it.supported) {
                // Only devices that support AutoPauseResumeAudioSetting also get the in-ear
                // description. Every branch here sets the same dependency text.
                if (DeviceToggle.AutoPauseResumeAudioSetting.isSupported(deviceProvider.connectedDevice?.productId)) {
                    wearingDetectionDisabledDescriptionText.set(
                        SingleStringWrapper(R.string.wearing_detection_dependency_txt),
                    )
                    // description is a plain Int property, not an observable field, so this
                    // assignment replaces the value chosen at construction.
                    description = R.string.mute_using_in_ear_setting
                } else if (deviceProvider.connectedDevice?.productId?.isErasmus == true) {
                    wearingDetectionDisabledDescriptionText.set(
                        SingleStringWrapper(R.string.wearing_detection_dependency_txt),
                    )
                } else {
                    wearingDetectionDisabledDescriptionText.set(
                        SingleStringWrapper(R.string.wearing_detection_dependency_txt),
                    )
                }

                // For example, wearing detection that is supported but disabled sets this to true,
                // which blocks onClick until detection is enabled again.
                showInfoButton.set(!it.enabled)
            } else {
                // When wearing detection is unsupported, the info button is hidden and the
                // dependency text is left as it was.
                showInfoButton.set(false)
            }
        }
    }
}
