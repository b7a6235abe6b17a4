package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

/**
 * Same as the other Charles objects, with the ANC moment switch on AncButton.
 */
object CharlesStereoUcData : HeadsetData(
    supportsFirmwareFingerprint = false,
    verifyGn = false,
    activeMultiFunctionButton = HeadsetButton.MuteButton,
    activeAncButton = MomentSwitchSupport.Supported(HeadsetButton.AncButton),
)
