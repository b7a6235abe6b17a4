/*
 * Condition that never restricts anything: every device sees the assistant as visible, and every
 * selection succeeds. Both methods answer through the callback at once, before returning, and
 * ignore the device.
 */
package com.britetix.moments.ui.moments.settings.voiceassistant.model

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.moments.settings.voiceassistant.VoiceAssistantSelectionManager.DisplayResult
import com.britetix.moments.ui.moments.settings.voiceassistant.VoiceAssistantSelectionManager.SelectionResult
import com.britetix.moments.ui.moments.settings.voiceassistant.VoiceAssistantSelectionManager.SelectionResult.Selected

class DefaultVoiceAssistantCondition : VoiceAssistantCondition {
    override fun checkDisplayConditions(
        device: Device,
        callback: (DisplayResult) -> Unit
    ) = callback(DisplayResult.Visible)

    override fun checkSelectConditions(
        device: Device,
        callback: (SelectionResult) -> Unit
    ) = callback(Selected)
}
