/*
 * Configures the voice assistant entry with the VOICE_ASSISTANT id and a localized label, enabled
 * only while the device is connected. Clicking it asks the listener to open the voice assistant
 * screen.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.R

internal class DevicePageVoiceAssistantItem(private val parent: DevicePageItemsBlock) :
    (DevicePageItemBuilder) -> Unit {
    override fun invoke(builder: DevicePageItemBuilder) {
        builder.id = DevicePageViewModel.DevicePageItem.VOICE_ASSISTANT.id
        builder.text {
            text = parent.parent.resourceProvider.getString(R.string.voice_assistant_title)
        }
        builder.enabled = parent.parent.deviceConnected
        builder.onItemClicked {
            action = {
                parent.parent.listener.openVoiceAssistantScreen()
            }
        }
    }
}
