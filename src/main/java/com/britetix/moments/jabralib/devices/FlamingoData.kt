/*
 * Fixed profile: true wireless yet updatable without a cradle, voice assistant on the mute button,
 * moment switching unsupported.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

internal object FlamingoData : HeadsetData(
    isTrueWireless = true,
    requiresCradleToUpdate = false,
    preferredVoiceAssistantButton = HeadsetButton.MuteButton,
    momentSwitchSupport = MomentSwitchSupport.NotSupported,
)
