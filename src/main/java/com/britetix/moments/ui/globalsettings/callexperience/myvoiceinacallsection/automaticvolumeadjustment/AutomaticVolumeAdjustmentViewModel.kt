/*
 * Drives a switch setting for automatic volume adjustment from a live data value. An observer
 * registered at construction copies the feature's supported and enabled flags into observable
 * booleans that the switch layout binds to. When the user flips the switch while the feature is
 * supported, the new state goes to the update use case on a background coroutine. Afterwards, the
 * feature's current value is logged to analytics.
 */
package com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.automaticvolumeadjustment

import com.britetix.moments.ui.home.discoverpage.StringWrapper
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.headset.features.AutomaticVolumeAdjustment
import com.britetix.moments.jabralib.livedata.features.AutomaticVolumeAdjustmentLiveData
import com.britetix.moments.jabralib.usecases.UpdateAutomaticVolumeAdjustmentUseCase
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.settings.SwitchSettingViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AutomaticVolumeAdjustmentViewModel(
    lifecycleOwner: LifecycleOwner,
    private val automaticVolumeAdjustmentLiveData: AutomaticVolumeAdjustmentLiveData,
    private val updateAutoVolumeAdjustmentUseCase: UpdateAutomaticVolumeAdjustmentUseCase,
    private val dispatcher: CoroutineContext = Dispatchers.Default,

) : LifecycleViewModel(lifecycleOwner),
    SwitchSettingViewModel {
    companion object {
        /**
         * Nullable flags collapse to false. A null feature, or a null supported flag, makes
         * featureSupported false. A feature with enabled true but supported null still checks the
         * switch, yet leaves it marked unsupported.
         */
        private fun updateFeatureState(
            model: AutomaticVolumeAdjustmentViewModel,
            feature: AutomaticVolumeAdjustment?,
        ) {
            model.featureSupported.apply { set(feature?.supported?.equals(true) ?: false) }
            model.checked.set(feature?.enabled?.equals(true) ?: false)
        }
    }

    override val title: Int = R.string.settings_automatic_volume_adjust_hdr

    override val featureSupported = ObservableBoolean()
    override val checked = ObservableBoolean()
    override val description: ObservableField<StringWrapper> =
        ObservableField(SingleStringWrapper(R.string.settings_automatic_volume_adjust_txt))
    override val showDescription: ObservableBoolean = ObservableBoolean(true)
    override val showInfoButton: ObservableBoolean = ObservableBoolean(false)

    override val tapDescriptionText: ObservableField<StringWrapper> = ObservableField()
    override val wearingDetectionDisabledDescriptionText: ObservableField<StringWrapper> = ObservableField()
    override val switchEnabled = ObservableBoolean()

    override val bindingLayoutRes: Int = R.layout.view_switch_setting

    init {
        // Registered in init, so each value the live data delivers from construction on passes
        // through updateFeatureState.
        observe(automaticVolumeAdjustmentLiveData) { updateFeatureState(this, it) }
    }

    override fun infoButtonClicked() {}

    private fun getFeature(): AutomaticVolumeAdjustment? {
        return automaticVolumeAdjustmentLiveData.value
    }

    /**
     * Toggles are ignored while the feature is unsupported. Each call launches on a new scope over
     * the given dispatcher, so the caller never waits. Analytics reads the live data's value after
     * the use case returns and logs nothing if that value is null.
     */
    override fun onCheckedChanged(checked: Boolean) {
        if (!featureSupported.get()) return
        CoroutineScope(dispatcher).launch {
            updateAutoVolumeAdjustmentUseCase(checked)
            getFeature()?.let {
                Analytics.logFeatureUsed(it)
            }
        }
    }
}
