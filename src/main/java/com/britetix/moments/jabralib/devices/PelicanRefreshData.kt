/*
 * PELICAN_REFRESH values, the same as PelicanData: true wireless, cradle needed for updates, mute
 * button, no moment switching.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

object PelicanRefreshData : HeadsetData(
    isTrueWireless = true,
    requiresCradleToUpdate = true,
    preferredVoiceAssistantButton = HeadsetButton.MuteButton,
    momentSwitchSupport = MomentSwitchSupport.NotSupported
)
