/*
 * Same fixed values as EvaluationBoardMSData: not true wireless, no cradle, multi-function-button
 * voice assistant, no moment switching support.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

internal object EvaluationBoardUCData : HeadsetData(
    isTrueWireless = false,
    requiresCradleToUpdate = false,
    preferredVoiceAssistantButton = HeadsetButton.MultiFunctionButton,
    momentSwitchSupport = MomentSwitchSupport.NotSupported,
)
