/*
 * Exposes the headset's vibration on/off setting through the shared switch-setting contract that a
 * data-bound switch layout uses. The companion function copies values from the observed vibration
 * live data into the support, checked and description fields. Toggling the switch sends the new
 * boolean to the update use case on a background coroutine and then logs analytics. The checked
 * state is refreshed only when the live data delivers the headset's new value.
 */
package com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.headset.features.Vibration
import com.britetix.moments.jabralib.livedata.features.VibrationLiveData
import com.britetix.moments.jabralib.usecases.UpdateVibrationUseCase
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.settings.SwitchSettingViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VibrationViewModel(
    lifecycleOwner: LifecycleOwner,
    private val vibrationLiveData: VibrationLiveData,
    private val updateVibrationUseCase: UpdateVibrationUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : LifecycleViewModel(lifecycleOwner), SwitchSettingViewModel {

    private fun feature(): Vibration? {
        return vibrationLiveData.value
    }

    override val title: Int = R.string.vibration_title
    override val featureSupported: ObservableBoolean = ObservableBoolean()
    override val checked: ObservableBoolean = ObservableBoolean()
    /**
     * This text is shown only until the first non-null vibration value arrives, when
     * applyVibration replaces it with the on or off explanation.
     */
    override val description: ObservableField<SingleStringWrapper> =
        ObservableField(SingleStringWrapper(R.string.headset_button_sound_expl))
    /**
     * These are fixed presentation flags for the shared layout: the description is always visible
     * and no info button is shown. Neither tapDescriptionText,
     * wearingDetectionDisabledDescriptionText nor switchEnabled is set in this class.
     */
    override val showDescription: ObservableBoolean = ObservableBoolean(true)
    override val showInfoButton: ObservableBoolean = ObservableBoolean(false)
    override val tapDescriptionText: ObservableField<SingleStringWrapper> = ObservableField()
    override val wearingDetectionDisabledDescriptionText: ObservableField<SingleStringWrapper> = ObservableField()
    override val switchEnabled: ObservableBoolean = ObservableBoolean()

    override val bindingLayoutRes: Int = R.layout.view_switch_setting

    init {
        observe(vibrationLiveData) {
            applyVibration(this, it)
        }
    }

    /**
     * The body is empty because showInfoButton stays false, so the layout offers no info button
     * here.
     */
    override fun infoButtonClicked() {}

    override fun onCheckedChanged(value: Boolean) {
        // Toggles are ignored while the feature is reported unsupported. That is also the state
        // before any live data value arrives, because featureSupported starts false.
        if (!featureSupported.get()) return

        CoroutineScope(dispatcher).launch {
            updateVibrationUseCase(value)

            feature()?.let {
                Analytics.logFeatureUsed(it)
            }
        }
    }

    companion object {
        fun applyVibration(viewModel: VibrationViewModel, vibration: Vibration?) {
            // A null value leaves every field untouched. A null enabled flag counts as off, so
            // checked becomes false and the off explanation is shown.
            if (vibration == null) return
            viewModel.featureSupported.set(vibration.supported)
            viewModel.checked.set(vibration.enabled == true)
            viewModel.description.set(
                SingleStringWrapper(
                    if (vibration.enabled == true) R.string.vibra_on_explanation
                    else R.string.vibra_off_explanation
                )
            )
        }
    }
}
