/*
 * Headset profile: true wireless, updates require the cradle, voice assistant on the
 * multi-function button, and moment switch not supported.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

object BezosActiveData : HeadsetData(
    isTrueWireless = true,
    requiresCradleToUpdate = true,
    preferredVoiceAssistantButton = HeadsetButton.MultiFunctionButton,
    momentSwitchSupport = MomentSwitchSupport.NotSupported,
)
