/*
 * Board profile with the same values as DeveloperBoardData: not true wireless, no cradle for
 * updates, multi-function button voice assistant, no moment switch.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

object DeveloperBoardMSData : HeadsetData(
    isTrueWireless = false,
    requiresCradleToUpdate = false,
    preferredVoiceAssistantButton = HeadsetButton.MultiFunctionButton,
    momentSwitchSupport = MomentSwitchSupport.NotSupported
)
