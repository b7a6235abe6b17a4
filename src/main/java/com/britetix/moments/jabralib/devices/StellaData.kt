/*
 * STELLA values: true wireless, cradle needed for updates, voice assistant on the mute button, no
 * moment switching.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

object StellaData : HeadsetData(
    isTrueWireless = true,
    requiresCradleToUpdate = true,
    preferredVoiceAssistantButton = HeadsetButton.MuteButton,
    momentSwitchSupport = MomentSwitchSupport.NotSupported
)
