/*
 * Holds the observable state of one voice-assistant row and forwards clicks to the callback it was
 * built with. Its setters change pairs of flags together, so the bound view shows one control or
 * the other. The companion object is the DiffUtil callback that compares rows.
 */
package com.britetix.moments.ui.settings.voiceassistant

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.ui.util.observables.SmartObservableField

data class VoiceAssistantRadioButtonListItemViewModel(
    val id: String = "",
    val icon: Drawable? = null,
    var text: SmartObservableField<String>,
    var buttonText: SmartObservableField<String>,
    var selected: ObservableBoolean,
    var showInfoIcon: ObservableBoolean,
    var showAlexaSettings: ObservableBoolean,
    var showAlexaLogin: ObservableBoolean,
    var radioButtonEnabled: ObservableBoolean,
    var showNotActivated: ObservableBoolean? = ObservableBoolean(),
    private val onItemClicked: (Boolean) -> Unit
) {

    fun onClicked(settingButtonClicked: Boolean) {
        onItemClicked.invoke(settingButtonClicked)
    }

    fun setRadioButton(isSelected: Boolean) {
        selected.set(isSelected)
        // ObservableBoolean.set only notifies when the value changes, so this forces bound views
        // to refresh even when the same selection is applied again.
        selected.notifyChange()
    }

    fun setAlexaSettings(enabled: Boolean) {
        showAlexaSettings.set(enabled)
        // Login is visible exactly when settings are hidden.
        showAlexaLogin.set(!enabled)
    }

    fun setButtonEnabled(enabled: Boolean) {
        radioButtonEnabled.set(enabled)
    }

    fun updateAlexaAMAInfo(enableIcon: Boolean) {
        showInfoIcon.set(enableIcon)
        // The info icon replaces the settings control, and showAlexaLogin is left unchanged.
        showAlexaSettings.set(!enableIcon)
    }

    fun updateBaiduInfo(enableIcon: Boolean) {
        showInfoIcon.set(enableIcon)
    }

    companion object : DiffUtil.ItemCallback<VoiceAssistantRadioButtonListItemViewModel>() {
        override fun areItemsTheSame(
            oldItemVoiceAssistant: VoiceAssistantRadioButtonListItemViewModel,
            newItemVoiceAssistant: VoiceAssistantRadioButtonListItemViewModel
        ): Boolean {
            // Rows count as the same item when their text fields are equal, and id is not checked.
            return oldItemVoiceAssistant.text == newItemVoiceAssistant.text
        }

        override fun areContentsTheSame(
            oldItemVoiceAssistant: VoiceAssistantRadioButtonListItemViewModel,
            newItemVoiceAssistant: VoiceAssistantRadioButtonListItemViewModel
        ): Boolean {
            // Data-class equality compares every constructor property, including the click
            // callback.
            return oldItemVoiceAssistant == newItemVoiceAssistant
        }
    }
}
