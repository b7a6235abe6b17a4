/*
 * Headset profile: not true wireless, updates without the cradle, voice assistant on the mute
 * button, and no support for moment switch.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

object CypressSecureUCData : HeadsetData(
    isTrueWireless = false,
    requiresCradleToUpdate = false,
    preferredVoiceAssistantButton = HeadsetButton.MuteButton,
    momentSwitchSupport = MomentSwitchSupport.NotSupported
)
