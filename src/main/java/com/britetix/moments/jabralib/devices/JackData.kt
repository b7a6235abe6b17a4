/*
 * JACK values: not true wireless, no cradle for updates, voice assistant on the voice control
 * button, no moment switching.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

object JackData : HeadsetData(
    isTrueWireless = false,
    requiresCradleToUpdate = false,
    preferredVoiceAssistantButton = HeadsetButton.VoiceControlButton,
    momentSwitchSupport = MomentSwitchSupport.NotSupported
)
