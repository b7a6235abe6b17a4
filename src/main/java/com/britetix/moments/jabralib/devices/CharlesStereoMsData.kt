/*
 * Headset profile: not true wireless, updates without the cradle, voice assistant on the mute
 * button, and moment switch supported through the ANC button.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

object CharlesStereoMsData : HeadsetData(
    isTrueWireless = false,
    requiresCradleToUpdate = false,
    preferredVoiceAssistantButton = HeadsetButton.MuteButton,
    momentSwitchSupport = MomentSwitchSupport.Supported(HeadsetButton.AncButton),
)
