package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

/**
 * Supports firmware fingerprint but, unlike the Astra and Bezos objects, sets verifyGn to false.
 */
object CanaryData : HeadsetData(
    supportsFirmwareFingerprint = true,
    verifyGn = false,
    activeMultiFunctionButton = HeadsetButton.MuteButton,
    activeAncButton = MomentSwitchSupport.NotSupported
)
