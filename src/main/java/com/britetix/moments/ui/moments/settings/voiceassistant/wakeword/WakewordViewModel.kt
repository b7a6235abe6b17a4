/*
 * Binds the wakeword switch, its visibility flag and its description text to the wakeword state.
 * State changes from the data provider's live data reach the observer in init, which sets the
 * observable fields that the layout reads. Flipping the switch only forwards the new value to the
 * data provider. The switch and text change once the resulting state comes back through that same
 * observer.
 */
package com.britetix.moments.ui.moments.settings.voiceassistant.wakeword

import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantApplication
import com.britetix.moments.ui.moments.home.discoverpage.MultiStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.ResourceArgumentStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.settings.voiceassistant.model.WakewordState
import com.britetix.moments.ui.moments.utils.LifecycleViewModel

class WakewordViewModel(
    private val dataProvider: WakewordDataProvider,
    lifecycleOwner: LifecycleOwner
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes = R.layout.view_wakeword

    val checked = ObservableBoolean()
    val wakewordSupported = ObservableBoolean()
    val description = ObservableField<StringWrapper>()
    val wakewordState = dataProvider.wakewordState

    /**
     * Changing the selection rebuilds onDescription at once, but the visible description only
     * switches when the next On state arrives.
     */
    var selectedVoiceAssistant: VoiceAssistantApplication? = null
        set(value) {
            field = value
            generateOnDescription(value)
        }
    var onDescription: StringWrapper = SingleStringWrapper(R.string.wakeword_explain)
    var offDescription: StringWrapper = SingleStringWrapper(R.string.wakeword_explain)

    init {
        observe(dataProvider.wakewordState) { newWakewordState ->
            onWakewordStateChange(newWakewordState)
        }
    }

    /**
     * The UI is not changed here; checked and description update when the headset's result comes
     * back as a new state.
     */
    fun onCheckedChanged(switch: CompoundButton, checked: Boolean) {
        dataProvider.setWakewordEnabled(checked)
    }

    private fun onWakewordStateChange(newWakewordState: WakewordState?) {
        // A null state, before any value exists, matches no branch and changes nothing.
        when (newWakewordState) {
            WakewordState.On -> {
                wakewordSupported.set(true)
                checked.set(true)
                generateOnDescription(selectedVoiceAssistant)
                description.set(onDescription)
            }
            WakewordState.Off -> {
                wakewordSupported.set(true)
                checked.set(false)
                description.set(offDescription)
            }
            // Error only clears the support flag; checked and description keep their previous
            // values.
            WakewordState.Error -> {
                wakewordSupported.set(false)
            }
        }
    }

    /**
     * ALEXA resolves to wakeword_alexa, which gives the plain explanation followed by
     * wakeword_say_what formatted with that resource. A null or unmapped app falls back to the
     * explanation alone.
     */
    private fun generateOnDescription(app: VoiceAssistantApplication?) {
        val assistantStringRes = getVoiceAssistantUtteranceStringRes(app)
        onDescription = assistantStringRes?.let {
            MultiStringWrapper(
                arrayOf(
                    SingleStringWrapper(R.string.wakeword_explain),
                    ResourceArgumentStringWrapper(R.string.wakeword_say_what, assistantStringRes)
                )
            )
        } ?: SingleStringWrapper(R.string.wakeword_explain)
    }

    @StringRes
    private fun getVoiceAssistantUtteranceStringRes(va: VoiceAssistantApplication?) = va?.let {
        when (it) {
            VoiceAssistantApplication.ALEXA -> R.string.wakeword_alexa
            VoiceAssistantApplication.SYSTEM_DEFAULT -> R.string.wakeword_assistant
            else -> null
        }
    }
}
