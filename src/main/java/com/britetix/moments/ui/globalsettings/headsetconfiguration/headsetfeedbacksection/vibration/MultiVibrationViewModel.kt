/*
 * Binds the headset's multi-vibration setting to a three-way mode choice in a data-bound view.
 * Headset values arrive through the observed live data, and the companion function maps them into
 * the mode, support flag and description. A user choice travels the other way: it becomes a state
 * string that is passed to the update use case on a background coroutine, followed by an analytics
 * event. onModeChanged never sets mode itself, so the view's mode changes only when the live data
 * reports the new state back.
 */
package com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.headset.features.MultiVibration
import com.britetix.moments.jabralib.livedata.features.MultiVibrationLiveData
import com.britetix.moments.jabralib.usecases.UpdateMultiVibrationUseCase
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.util.observables.SmartObservableField
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultiVibrationViewModel(
    lifecycleOwner: LifecycleOwner,
    private val multiVibrationLiveData: MultiVibrationLiveData,
    private val updateMultiVibrationUseCase: UpdateMultiVibrationUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : LifecycleViewModel(lifecycleOwner) {
    val description: ObservableField<SingleStringWrapper> = ObservableField()
    val featureSupported = ObservableBoolean()

    enum class Mode {
        ON, OFF, INCOMING_CALLS
    }

    val mode = SmartObservableField<Mode>()

    init {
        observe(multiVibrationLiveData) {
            applyMultiVibration(this, it)
        }
    }

    private fun feature(): MultiVibration? {
        return multiVibrationLiveData.value
    }

    fun onModeChanged(mode: Mode) {
        // Each call launches in a new scope on the injected dispatcher, IO by default, so the
        // headset update runs off the main thread.
        CoroutineScope(dispatcher).launch {
            // State values understood by the headset
            val newState = when (mode) {
                Mode.ON -> "on"
                Mode.OFF -> "off"
                Mode.INCOMING_CALLS -> "incomingCalls"
            }
            updateMultiVibrationUseCase(newState)

            // The value logged is whatever the live data holds at this moment, which may still be
            // the state from before the update.
            feature()?.let {
                Analytics.logFeatureUsed(it)
            }
        }
    }

    companion object {
        /**
         * Support falls back to false when the value is null. A null or unrecognised state string
         * matches no branch and leaves the previous mode and description in place. Only OFF uses
         * the separate "off" explanation; ON and INCOMING_CALLS share the same text.
         */
        fun applyMultiVibration(viewModel: MultiVibrationViewModel, multiVibration: MultiVibration?) {
            viewModel.featureSupported.set(multiVibration?.supported ?: false)
            when (multiVibration?.state) {
                "on" -> {
                    viewModel.mode.set(Mode.ON)
                    viewModel.description.set(SingleStringWrapper(R.string.vibra_multi_choice_expl))
                }
                "off" -> {
                    viewModel.mode.set(Mode.OFF)
                    viewModel.description.set(SingleStringWrapper(R.string.vibra_multi_choice_expl_off))
                }
                "incomingCalls" -> {
                    viewModel.mode.set(Mode.INCOMING_CALLS)
                    viewModel.description.set(SingleStringWrapper(R.string.vibra_multi_choice_expl))
                }
            }
        }
    }

    override val bindingLayoutRes: Int = R.layout.view_multi_vibration
}
