/*
 * SERIN values: true wireless, updates without the cradle, voice assistant on the mute button, no
 * moment switching.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

object SerinData : HeadsetData(
    isTrueWireless = true,
    requiresCradleToUpdate = false,
    preferredVoiceAssistantButton = HeadsetButton.MuteButton,
    momentSwitchSupport = MomentSwitchSupport.NotSupported
)
