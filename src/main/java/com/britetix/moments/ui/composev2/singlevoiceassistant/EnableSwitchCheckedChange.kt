/*
 * Adapter lambda that passes each checked value unchanged to the enable-voice-assistant callback,
 * with no filtering.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant

private class EnableSwitchCheckedChange(
    private val onEnableVoiceAssistantCheckedChange: (checked: Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onEnableVoiceAssistantCheckedChange(checked)
    }
}
