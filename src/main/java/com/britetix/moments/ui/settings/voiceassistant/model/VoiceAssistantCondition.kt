/*
 * Contract for per-assistant checks of whether an option is shown and whether it may be selected
 * for a device, with results delivered through callbacks that may run asynchronously.
 */
package com.britetix.moments.ui.settings.voiceassistant.model

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantSelectionManager.DisplayResult
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantSelectionManager.SelectionResult

interface VoiceAssistantCondition {
    fun checkDisplayConditions(
        device: Device,
        callback: (DisplayResult) -> Unit
    )
    fun checkSelectConditions(
        device: Device,
        callback: (SelectionResult) -> Unit
    )
}
