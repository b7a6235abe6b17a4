package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

/**
 * The ANC moment switch is mapped to the dedicated AncButton; fingerprint and verifyGn are off.
 */
object CharlesMonoMsData : HeadsetData(
    supportsFirmwareFingerprint = false,
    verifyGn = false,
    activeMultiFunctionButton = HeadsetButton.MuteButton,
    activeAncButton = MomentSwitchSupport.Supported(HeadsetButton.AncButton),
)
