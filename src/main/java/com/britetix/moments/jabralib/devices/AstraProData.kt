/*
 * Headset profile with the same four values as AstraActiveData: true wireless, cradle needed to
 * update, mute-button voice assistant, no moment switch.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

object AstraProData : HeadsetData(
    isTrueWireless = true,
    requiresCradleToUpdate = true,
    preferredVoiceAssistantButton = HeadsetButton.MuteButton,
    momentSwitchSupport = MomentSwitchSupport.NotSupported,
)
