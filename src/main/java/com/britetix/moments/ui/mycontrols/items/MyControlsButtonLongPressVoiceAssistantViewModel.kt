package com.britetix.moments.ui.mycontrols.items

import com.britetix.moments.R
import com.britetix.moments.ui.util.ResourceProvider

/**
 *  Displays the text and icon for an individual press hold "voice assistant" item.
 */
data class MyControlsButtonLongPressVoiceAssistantViewModel(
    val resourceProvider: ResourceProvider,
    val icon: Int = R.drawable.mc_but_config_va_icon,
    var description: String = resourceProvider.getString(R.string.but_config_va),
    val onVoiceAssistantClicked: () -> Unit,
) {
    /**
     * Unlike icon and description, the title cannot be set by the caller; it is resolved once
     * here.
     */
    val title = resourceProvider.getString(R.string.mc_press_hold)

    fun onClicked() {
        onVoiceAssistantClicked.invoke()
    }
}
