/*
 * Headset profile: not true wireless, no cradle needed to update, voice assistant on the mute
 * button, and moment switch not supported.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

object CypressMSData : HeadsetData(
    isTrueWireless = false,
    requiresCradleToUpdate = false,
    preferredVoiceAssistantButton = HeadsetButton.MuteButton,
    momentSwitchSupport = MomentSwitchSupport.NotSupported
)
