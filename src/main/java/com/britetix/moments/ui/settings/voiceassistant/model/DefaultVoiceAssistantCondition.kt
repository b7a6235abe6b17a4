/*
 * Fallback condition with no requirements: every device sees the option and every selection
 * succeeds, each answered at once through the callback.
 */
package com.britetix.moments.ui.settings.voiceassistant.model

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantSelectionManager.DisplayResult
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantSelectionManager.SelectionResult

class DefaultVoiceAssistantCondition : VoiceAssistantCondition {

    override fun checkDisplayConditions(device: Device, callback: (result: DisplayResult) -> Unit) {
        callback(DisplayResult.Visible)
    }

    override fun checkSelectConditions(device: Device, callback: (result: SelectionResult) -> Unit) {
        callback(SelectionResult.Selected)
    }
}
