/*
 * Fixed profile: not true wireless, no cradle needed to update, voice assistant on the
 * multi-function button, moment switching unsupported.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

internal object EvaluationBoardMSData : HeadsetData(
    isTrueWireless = false,
    requiresCradleToUpdate = false,
    preferredVoiceAssistantButton = HeadsetButton.MultiFunctionButton,
    momentSwitchSupport = MomentSwitchSupport.NotSupported,
)
