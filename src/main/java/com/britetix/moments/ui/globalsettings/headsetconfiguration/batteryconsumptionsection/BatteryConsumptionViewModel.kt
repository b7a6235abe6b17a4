/*
 * Builds the battery-consumption settings section by wrapping one SleepModeViewModel. The section
 * hands that child the same lifecycle owner, resource provider, timer live data and update use
 * case it receives, then re-exposes the child's support flag for the section's own layout.
 */
package com.britetix.moments.ui.globalsettings.headsetconfiguration.batteryconsumptionsection

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.jabralib.livedata.features.AutoSleepTimerLiveData
import com.britetix.moments.jabralib.usecases.UpdateAutoSleepTimerUseCase
import com.britetix.moments.ui.globalsettings.headsetconfiguration.batteryconsumptionsection.sleepmode.SleepModeViewModel
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class BatteryConsumptionViewModel(
    lifecycleOwner: LifecycleOwner,
    resourceProvider: ResourceProvider,
    autoSleepTimerLiveData: AutoSleepTimerLiveData,
    updateAutoSleepTimer: UpdateAutoSleepTimerUseCase
) :
    LifecycleViewModel(lifecycleOwner) {
    override val bindingLayoutRes: Int = R.layout.view_battery_consumption_setting

    /**
     * Built during construction, so the child's observation of the timer starts as soon as this
     * section exists.
     */
    val sleepModeViewModel = SleepModeViewModel(
        lifecycleOwner,
        resourceProvider,
        autoSleepTimerLiveData,
        updateAutoSleepTimer
    )

    /**
     * This is the child's own ObservableBoolean reference, not a copy, so each set() made inside
     * SleepModeViewModel shows here too.
     */
    val featureSupported: ObservableBoolean = sleepModeViewModel.featureSupported
}
