/*
 * Backs a bottom sheet with two variants, ALEXA and BISTO. It exposes the title, description, both
 * button texts and a centering flag as observable fields that the layout binds to.
 * updateSheetLayout sets voiceType and rewrites all five bound values together. appStoreClicked
 * then uses the same voiceType to pick the Listener call, so the texts and the action stay
 * matched. Before the first updateSheetLayout the texts match ALEXA, but showTextInCenter is still
 * false.
 */
package com.britetix.moments.ui.settings.voiceassistant

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class VoiceAssistantInfoBottomSheetViewModel(
    lifecycleOwner: LifecycleOwner,
    val listener: Listener,
    val resourceProvider: ResourceProvider
) : LifecycleViewModel(lifecycleOwner) {

    enum class BottomSheetVoiceType {
        ALEXA, BISTO
    }

    /**
     * Both variants share this single layout and differ only in the bound values.
     */
    override val bindingLayoutRes: Int = R.layout.view_alexa_ama_bottom_sheet

    /**
     * These initial strings are the same ones updateSheetLayout sets for ALEXA.
     */
    var title: ObservableField<String> = ObservableField(
        resourceProvider.getString(R.string.va_get_alexa)
    )
    var description: ObservableField<String> = ObservableField(
        resourceProvider.getString(R.string.va_to_use_get_alexa)
    )
    var buttonText: ObservableField<String> = ObservableField(
        resourceProvider.getString(R.string.va_go_to_google_play)
    )
    var cancelButtonText: ObservableField<String> = ObservableField(
        resourceProvider.getString(R.string.va_cancel_alexa)
    )

    /**
     * Starts false and becomes true only when updateSheetLayout(ALEXA) runs.
     */
    val showTextInCenter = ObservableBoolean()

    /**
     * Setting this directly changes which Listener method the primary button calls but leaves the
     * texts as they were.
     */
    var voiceType: BottomSheetVoiceType = BottomSheetVoiceType.ALEXA

    fun appStoreClicked() {
        when (voiceType) {
            BottomSheetVoiceType.ALEXA -> listener.openAlexaAMAAppStore()
            BottomSheetVoiceType.BISTO -> listener.openBluetoothSettings()
        }
    }

    fun cancelClicked() {
        listener.cancelSheet()
    }

    /**
     * Assigns voiceType before the texts, so any click after this call goes to the listener that
     * matches the shown variant.
     */
    fun updateSheetLayout(voiceType: BottomSheetVoiceType) {
        this.voiceType = voiceType
        when (voiceType) {
            BottomSheetVoiceType.ALEXA -> {
                showTextInCenter.set(true)
                title.set(resourceProvider.getString(R.string.va_get_alexa))
                description.set(resourceProvider.getString(R.string.va_to_use_get_alexa))
                buttonText.set(resourceProvider.getString(R.string.va_go_to_google_play))
                cancelButtonText.set(resourceProvider.getString(R.string.va_cancel_alexa))
            }
            BottomSheetVoiceType.BISTO -> {
                showTextInCenter.set(false)
                title.set(resourceProvider.getString(R.string.va_google_not_connected_hdr))
                description.set(resourceProvider.getString(R.string.va_text_go_to_phone_bluetooth_settings))
                buttonText.set(resourceProvider.getString(R.string.va_btn_phone_bluetooth_settings))
                cancelButtonText.set(resourceProvider.getString(R.string.va_btn_not_now))
            }
        }
    }

    interface Listener {
        fun openAlexaAMAAppStore()
        fun cancelSheet()
        fun openBluetoothSettings()
    }
}
