/*
 * LOKI_UC values: not true wireless, no cradle for updates, voice assistant on mute, moments
 * switched with the ANC button.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

object LokiUcData : HeadsetData(
    isTrueWireless = false,
    requiresCradleToUpdate = false,
    preferredVoiceAssistantButton = HeadsetButton.MuteButton,
    momentSwitchSupport = MomentSwitchSupport.Supported(HeadsetButton.AncButton)
)
