/*
 * Headset profile: not true wireless, no cradle needed to update, mute-button voice assistant, and
 * moment switch supported through the ANC button.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

object CharlesMonoMsData : HeadsetData(
    isTrueWireless = false,
    requiresCradleToUpdate = false,
    preferredVoiceAssistantButton = HeadsetButton.MuteButton,
    momentSwitchSupport = MomentSwitchSupport.Supported(HeadsetButton.AncButton),
)
