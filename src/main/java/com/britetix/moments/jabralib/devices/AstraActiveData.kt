/*
 * Headset profile passed to HeadsetData: true wireless, updates need the cradle, voice assistant
 * on the mute button, no moment switch.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

object AstraActiveData : HeadsetData(
    isTrueWireless = true,
    requiresCradleToUpdate = true,
    preferredVoiceAssistantButton = HeadsetButton.MuteButton,
    momentSwitchSupport = MomentSwitchSupport.NotSupported
)
