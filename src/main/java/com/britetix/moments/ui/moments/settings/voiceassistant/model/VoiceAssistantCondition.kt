package com.britetix.moments.ui.moments.settings.voiceassistant.model

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.moments.settings.voiceassistant.VoiceAssistantSelectionManager

/**
 * Results are passed to callbacks rather than returned, so an implementation can deliver them
 * after the check call has returned.
 */
interface VoiceAssistantCondition {
    /**
     * Checks whether the voice assistant should be displayed for the given device.
     *
     * @param device The Britetix device to check.
     * @param callback Receives the result of the check.
     */
    fun checkDisplayConditions(device: Device, callback: (VoiceAssistantSelectionManager.DisplayResult) -> Unit)

    /**
     * Checks whether the voice assistant can be selected for the given device.
     *
     * @param device The Britetix device to check.
     * @param callback Receives the result of the check.
     */
    fun checkSelectConditions(device: Device, callback: (VoiceAssistantSelectionManager.SelectionResult) -> Unit)
}
