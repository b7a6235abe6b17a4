/*
 * Drives the sleep-timer radio group from the auto sleep timer live data. Each update copies the
 * supported flag into featureSupported, and the first update that carries options turns the
 * offered timer values into option view models, each checked when it matches the current timer.
 * Picking an option calls back into sleepTimerValueSelected, which sends the value to the update
 * use case on a background coroutine and then logs the feature to Analytics. featureSupported acts
 * as a gate: selections made before a supported update arrives are dropped.
 */
package com.britetix.moments.ui.globalsettings.headsetconfiguration.batteryconsumptionsection.sleepmode

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.livedata.features.AutoSleepTimerLiveData
import com.britetix.moments.jabralib.usecases.UpdateAutoSleepTimerUseCase
import com.britetix.moments.ui.settings.headsetassistance.AutoSleepTimerOptionViewModel
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SleepModeViewModel(
    lifecycleOwner: LifecycleOwner,
    private val resourceProvider: ResourceProvider,
    private val autoSleepTimerLiveData: AutoSleepTimerLiveData,
    private val updateAutoSleepTimer: UpdateAutoSleepTimerUseCase,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) :
    LifecycleViewModel(lifecycleOwner) {
    override val bindingLayoutRes: Int = R.layout.view_sleep_mode

    val featureSupported = ObservableBoolean()
    val radioButtons = ObservableField<List<AutoSleepTimerOptionViewModel>>(emptyList())

    /**
     * Read when the coroutine reaches it, after the update call returns, so Analytics gets
     * whatever the live data holds then; null skips the logging.
     */
    private val feature
        get() = autoSleepTimerLiveData.value

    init {
        observe(autoSleepTimerLiveData) { timer ->
            featureSupported.set(timer?.supported ?: false)
            // Options are built only once, on the first non-empty update
            if (radioButtons.get().isNullOrEmpty()) {
                val options = mutableListOf<AutoSleepTimerOptionViewModel>()
                // A null timer or option list leaves the list empty, so a later update can still
                // build it. For example, options 5, 15 and 30 with sleepTimer 15 check only the
                // middle one. Later updates never refresh these checked states.
                timer?.sleepTimerOptions?.forEach { optionTimer ->
                    options.add(
                        AutoSleepTimerOptionViewModel(
                            optionTimer.toInt(),
                            resourceProvider,
                            ::sleepTimerValueSelected
                        ).apply { checked.set(timer.sleepTimer == optionTimer.toInt()) }
                    )
                }
                radioButtons.set(options)
            }
        }
    }

    fun sleepTimerValueSelected(selectedValue: Int) {
        if (!featureSupported.get()) return

        // Each call creates a new scope that nothing here cancels. It runs on Dispatchers.Default
        // unless another context was passed to the constructor.
        CoroutineScope(dispatcher).launch {
            updateAutoSleepTimer(selectedValue)
            feature?.let {
                Analytics.logFeatureUsed(it)
            }
        }
    }
}
