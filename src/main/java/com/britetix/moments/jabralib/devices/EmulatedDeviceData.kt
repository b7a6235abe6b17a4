/*
 * Fixed profile: true wireless, needs a cradle to update, voice assistant on the multi-function
 * button, moment switching unsupported.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

internal object EmulatedDeviceData : HeadsetData(
    isTrueWireless = true,
    requiresCradleToUpdate = true,
    preferredVoiceAssistantButton = HeadsetButton.MultiFunctionButton,
    momentSwitchSupport = MomentSwitchSupport.NotSupported,
)
