/*
 * Drives the on/off switch for the call-quality option by copying the device feature state from
 * OptimizeCallQualityLiveData into the fields the switch layout binds to, and by sending user
 * toggles back through the update use case. State comes in through the observer set up in init,
 * and toggles go out through onCheckedChanged.
 */
package com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.prioritizecalldevice

import com.britetix.moments.ui.home.discoverpage.StringWrapper
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.headset.features.OptimizeCallQuality
import com.britetix.moments.jabralib.livedata.features.OptimizeCallQualityLiveData
import com.britetix.moments.jabralib.usecases.UpdateOptimizeCallQualityUseCase
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.settings.SwitchSettingViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

/**
 * dispatcher defaults to the main dispatcher and is where every toggle update runs.
 */
class PrioritizeCallDeviceViewModel(
    lifecycleOwner: LifecycleOwner,
    private val optimizeCallQualityLiveData: OptimizeCallQualityLiveData,
    private val updateOptimizeCallQuality: UpdateOptimizeCallQualityUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) :
    LifecycleViewModel(lifecycleOwner), SwitchSettingViewModel {
    override val title = R.string.call_quality_setting
    override val featureSupported = ObservableBoolean()
    override val checked = ObservableBoolean()
    override val description = ObservableField(SingleStringWrapper(R.string.call_quality_explanation))
    override val showDescription = ObservableBoolean(true)
    override val showInfoButton = ObservableBoolean(false)
    override val tapDescriptionText: ObservableField<StringWrapper> = ObservableField()
    override val wearingDetectionDisabledDescriptionText: ObservableField<StringWrapper> = ObservableField()
    override val switchEnabled = ObservableBoolean()

    override val bindingLayoutRes = R.layout.view_switch_setting

    companion object {
        private fun applyFeatureState(
            model: PrioritizeCallDeviceViewModel,
            quality: OptimizeCallQuality?
        ) {
            // A missing state counts as unsupported and off: with quality null, null == true is
            // false, so both fields read false.
            model.featureSupported.set(quality?.supported == true)
            model.checked.set(quality?.enabled == true)
        }
    }

    init {
        // Each new value from the LiveData is applied to featureSupported and checked.
        observe(optimizeCallQualityLiveData) { applyFeatureState(this, it) }
    }

    override fun infoButtonClicked() { }

    /**
     * This is read fresh on each access, so it gives the LiveData's value at that moment, or null.
     */
    private val feature
        get() = optimizeCallQualityLiveData.value

    override fun onCheckedChanged(checked: Boolean) {
        // Toggles are dropped both while the device reports the feature unsupported and before any
        // state has arrived.
        if (!featureSupported.get()) return

        // Each toggle starts its own coroutine in a new scope. Analytics is logged only after the
        // update call returns, and is skipped when feature is null.
        CoroutineScope(dispatcher).launch {
            updateOptimizeCallQuality(checked)
            feature?.let { Analytics.logFeatureUsed(it) }
        }
    }
}
