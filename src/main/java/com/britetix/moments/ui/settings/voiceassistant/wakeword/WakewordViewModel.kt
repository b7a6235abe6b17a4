/*
 * Backs the wake word settings view with bindable switch, support and description fields, kept in
 * step with the WakewordState LiveData from WakewordDataProvider. Toggling the switch goes to the
 * data provider, which talks to the headset and pushes a new state back. onWakewordStateChange
 * then updates the fields. The On description adds an utterance hint when the selected assistant
 * is known.
 */
package com.britetix.moments.ui.settings.voiceassistant.wakeword

import android.widget.CompoundButton
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.britetix.moments.R
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.ui.home.discoverpage.MultiStringWrapper
import com.britetix.moments.ui.home.discoverpage.ResourceArgumentStringWrapper
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.discoverpage.StringWrapper
import com.britetix.moments.ui.settings.voiceassistant.model.WakewordState
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import androidx.lifecycle.LifecycleOwner

class WakewordViewModel(
    private val dataProvider: WakewordDataProvider,
    lifecycleOwner: LifecycleOwner
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes: Int
        get() = R.layout.view_wakeword

    val checked = ObservableBoolean()
    val wakewordSupported = ObservableBoolean()
    val description = ObservableField<StringWrapper>()

    val wakewordState = dataProvider.wakewordState
    private var onDescription: StringWrapper = SingleStringWrapper(R.string.wakeword_explain)
    private var offDescription: StringWrapper = SingleStringWrapper(R.string.wakeword_explain)
    private var selectedVoiceAssistant : VoiceAssistantApplication? = null

    init {
        observe(dataProvider.wakewordState, ::onWakewordStateChange)
    }

    /**
     * checked is not set here. It changes only when the resulting state comes back through
     * onWakewordStateChange.
     */
    fun onCheckedChanged(button: CompoundButton, check: Boolean) {
        dataProvider.setWakewordEnabled(check)
    }

    /**
     * For a known assistant, onDescription joins the general explanation with wakeword_say_what
     * filled with that assistant's utterance string. Otherwise it is the explanation alone.
     */
    private fun generateOnDescription(selectedVoiceAssistant : VoiceAssistantApplication?){
        getVoiceAssistantUtteranceStringRes(selectedVoiceAssistant)?.let { stringRes ->
            val descriptions: List<StringWrapper> = listOf(
                SingleStringWrapper(R.string.wakeword_explain),
                ResourceArgumentStringWrapper(R.string.wakeword_say_what, stringRes)
            )
            onDescription = MultiStringWrapper(descriptions.toTypedArray())
        } ?: run {
            onDescription = SingleStringWrapper(R.string.wakeword_explain)
        }
    }

    private fun getVoiceAssistantUtteranceStringRes(selectedVoiceAssistant : VoiceAssistantApplication?):Int?{
        // Only SYSTEM_DEFAULT and ALEXA have an utterance string. Any other value or null gives
        // null, which drops the hint.
        return when (selectedVoiceAssistant){
            VoiceAssistantApplication.SYSTEM_DEFAULT -> R.string.wakeword_assistant
            VoiceAssistantApplication.ALEXA -> R.string.wakeword_alexa
            else -> null
        }
    }

    private fun onWakewordStateChange(wakewordState: WakewordState) {
        when (wakewordState) {
            WakewordState.On -> {
                wakewordSupported.set(true)
                checked.set(true)
                // The description is rebuilt on every On state, so it follows the current
                // selectedVoiceAssistant.
                generateOnDescription(selectedVoiceAssistant)
                description.set(onDescription)
            }
            WakewordState.Off -> {
                wakewordSupported.set(true)
                checked.set(false)
                description.set(offDescription)
            }
            // Only support is cleared here. checked and description keep their last values.
            WakewordState.Error -> wakewordSupported.set(false)
        }
    }

    /**
     * This rebuilds onDescription, but the shown description changes only on the next On state.
     */
    private fun setSelectedVoiceAssistant(selectedVoiceAssistant: VoiceAssistantApplication?){
        this.selectedVoiceAssistant = selectedVoiceAssistant
        generateOnDescription(selectedVoiceAssistant)
    }
}
