package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

/**
 * Uses the multi-function button but turns off fingerprint and verifyGn, unlike Bezos.
 */
object DeveloperBoardData : HeadsetData(
    supportsFirmwareFingerprint = false,
    verifyGn = false,
    activeMultiFunctionButton = HeadsetButton.MultiFunctionButton,
    activeAncButton = MomentSwitchSupport.NotSupported
)
