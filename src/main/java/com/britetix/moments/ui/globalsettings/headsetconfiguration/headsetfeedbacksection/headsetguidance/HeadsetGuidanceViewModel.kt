/*
 * View model for the headset guidance setting. It picks a title and description depending on
 * whether the last connected device is a speakerphone. It mirrors the headset prompts live data
 * into observable fields for data binding. It turns the user's choice of Voice or Sound into
 * use-case calls on coroutines launched on the injected dispatcher, logging analytics after each
 * update. Choosing Sound while caller id is enabled goes through the listener's dialog first.
 */
package com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.headsetguidance

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.definition.isSpeakerphone
import com.britetix.moments.jabralib.headset.features.HeadsetPrompts
import com.britetix.moments.jabralib.livedata.features.HeadsetPromptsLiveData
import com.britetix.moments.jabralib.livedata.features.IncomingCallIdLiveData
import com.britetix.moments.jabralib.usecases.UpdateHeadsetPromptsUseCase
import com.britetix.moments.jabralib.usecases.UpdateIncomingCallIdUseCase
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class HeadsetGuidanceViewModel(
    lifecycleOwner: LifecycleOwner,
    headsetRepo: HeadsetRepo,
    private val headsetPromptsLiveData: HeadsetPromptsLiveData,
    private val incomingCallIdLiveData: IncomingCallIdLiveData,
    val updateHeadsetPrompts: UpdateHeadsetPromptsUseCase,
    val updateIncomingCallIdUseCase: UpdateIncomingCallIdUseCase,
    private val listener: Listener,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) : LifecycleViewModel(lifecycleOwner) {

    val title = ObservableField<String>()
    val description = ObservableField<String>()
    /**
     * Gates onStateChanged: while false, every state change from the view is ignored.
     */
    val featureSupported = ObservableBoolean()
    val selectedState = ObservableField<HeadsetPromptsLiveData.HeadsetGuidanceState>()

    override val bindingLayoutRes: Int = R.layout.view_headset_guidance

    init {

        // The text is chosen once at construction, so a later device change does not update it.
        if (headsetRepo.lastConnectedDeviceDefinition.isSpeakerphone()) {
            title.set(getString(R.string.settings_speak_guidance_hdr))
            description.set(getString(R.string.settings_speak_guidance_txt))
        } else {
            title.set(getString(R.string.headset_prompts_title))
            description.set(getString(R.string.headset_prompts_expl))
        }
        // Each new prompts value refreshes featureSupported and selectedState.
        observe(headsetPromptsLiveData) { applyPrompts(it) }
    }

    private fun applyPrompts(prompts: HeadsetPrompts?) {
        // A null value leaves the fields at their previous values.
        if (prompts == null) return
        featureSupported.set(prompts.supported)
        // Only an explicit true maps to Voice; false or null both map to Sound.
        if (prompts.enabled == true) {
            selectedState.set(HeadsetPromptsLiveData.HeadsetGuidanceState.Voice)
        } else {
            selectedState.set(HeadsetPromptsLiveData.HeadsetGuidanceState.Sound)
        }
    }

    private fun enableHeadsetPrompts() {
        // A new scope is created per call, so each update runs independently on the dispatcher;
        // inside it the update finishes before logging.
        CoroutineScope(dispatcher).launch {
            updateHeadsetPrompts(true)
            logFeatureChanged()
        }
    }

    private fun disableHeadsetPromptsAndCallerId() {
        CoroutineScope(dispatcher).launch {
            updateHeadsetPrompts(false)
            // Prompts are turned off before caller id, and both before logging.
            updateIncomingCallIdUseCase(false)
            logFeatureChanged()
        }
    }

    internal fun logFeatureChanged() {
        // Logs whatever value headsetPromptsLiveData holds at this moment; when it is null nothing
        // is logged.
        feature?.let {
            Analytics.logFeatureUsed(it)
        }
    }

    private val feature: HeadsetPrompts?
        get() = headsetPromptsLiveData.value

    fun onStateChanged(state: HeadsetPromptsLiveData.HeadsetGuidanceState) {
        if (featureSupported.get()) {
            val incomingCallId = incomingCallIdLiveData.value
            // True only if a value exists, it is supported, and enabled is exactly true; for
            // example, supported with enabled null gives false.
            val enabledCallerId = incomingCallId != null && incomingCallId.supported && incomingCallId.enabled == true
            when (state) {
                HeadsetPromptsLiveData.HeadsetGuidanceState.Sound -> {
                    // Switching to sounds only also turns off caller id, so ask the user first
                    if (enabledCallerId) {
                        // Confirming turns off both prompts and caller id; declining re-enables
                        // prompts, so the headset stays on Voice.
                        listener.showDialog(
                            R.string.dialog_turn_off_caller_id_title,
                            R.string.dialog_turn_off_caller_id_text,
                            {
                                disableHeadsetPromptsAndCallerId()
                            },
                            {
                                enableHeadsetPrompts()
                            }
                        )
                    } else {
                        // With caller id off, no confirmation is needed and only prompts are
                        // turned off.
                        CoroutineScope(dispatcher).launch {
                            updateHeadsetPrompts(false)
                            logFeatureChanged()
                        }
                    }
                }

                HeadsetPromptsLiveData.HeadsetGuidanceState.Voice -> {
                    CoroutineScope(dispatcher).launch {
                        updateHeadsetPrompts(true)
                        logFeatureChanged()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Implemented by the host to show a confirmation dialog from string resource ids and run one
     * of the two actions.
     */
    interface Listener {
        fun showDialog(
            title: Int,
            message: Int,
            okAction: () -> Unit,
            reverseAction: () -> Unit
        )
    }
}
