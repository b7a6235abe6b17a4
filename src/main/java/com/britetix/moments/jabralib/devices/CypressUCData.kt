/*
 * Headset profile sharing every value with the other Cypress profiles: not true wireless, no
 * cradle, mute-button voice assistant, no moment switch.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

object CypressUCData : HeadsetData(
    isTrueWireless = false,
    requiresCradleToUpdate = false,
    preferredVoiceAssistantButton = HeadsetButton.MuteButton,
    momentSwitchSupport = MomentSwitchSupport.NotSupported
)
