/*
 * Mirrors the headset's hear-through mode into bindable fields and passes user choices on to the
 * device. Each emission from the live data sets both fields. onHearThroughModeChanged only
 * launches the update use case and never sets hearThroughMode itself, so the new value reaches the
 * view only when the live data emits again.
 */
package com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.hearthroughmode

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.jabralib.livedata.features.HearThroughMode
import com.britetix.moments.jabralib.livedata.features.HearThroughModeLiveData
import com.britetix.moments.jabralib.usecases.UpdateHearThroughModeUseCase
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class HearThroughModeViewModel(
    lifecycleOwner: LifecycleOwner,
    hearThroughModeLiveData: HearThroughModeLiveData,
    private val updateHearThroughModeUseCase: UpdateHearThroughModeUseCase,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes: Int = R.layout.view_hearthrough_mode

    val featureSupported = ObservableBoolean()
    val hearThroughMode = ObservableField<HearThroughMode>()

    init {
        // A null mode means the connected device does not support hear-through.
        observe(hearThroughModeLiveData) { mode: HearThroughMode? ->
            featureSupported.set(mode != null)
            hearThroughMode.set(mode)
        }
    }

    fun onHearThroughModeChanged(hearThroughMode: HearThroughMode) {
        // Each call builds a fresh CoroutineScope, so the update is not tied to this view model's
        // lifecycle, and several calls may run at the same time.
        CoroutineScope(dispatcher).launch {
            updateHearThroughModeUseCase.invoke(hearThroughMode)
        }
    }
}
