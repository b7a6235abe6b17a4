/*
 * Headset profile with the same values as CharlesMonoMsData: not true wireless, no cradle for
 * updates, mute-button voice assistant, moment switch on ANC button.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

object CharlesMonoUcData : HeadsetData(
    isTrueWireless = false,
    requiresCradleToUpdate = false,
    preferredVoiceAssistantButton = HeadsetButton.MuteButton,
    momentSwitchSupport = MomentSwitchSupport.Supported(HeadsetButton.AncButton),
)
