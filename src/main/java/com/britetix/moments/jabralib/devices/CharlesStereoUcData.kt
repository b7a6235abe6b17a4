/*
 * Headset profile identical in values to CharlesStereoMsData: not true wireless, no cradle to
 * update, mute-button voice assistant, moment switch via the ANC button.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

object CharlesStereoUcData : HeadsetData(
    isTrueWireless = false,
    requiresCradleToUpdate = false,
    preferredVoiceAssistantButton = HeadsetButton.MuteButton,
    momentSwitchSupport = MomentSwitchSupport.Supported(HeadsetButton.AncButton),
)
