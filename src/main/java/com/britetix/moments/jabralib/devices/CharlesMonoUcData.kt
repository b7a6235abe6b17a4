package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

/**
 * Identical to CharlesMonoMsData: the ANC switch uses AncButton and the mute button is
 * multi-function.
 */
object CharlesMonoUcData : HeadsetData(
    supportsFirmwareFingerprint = false,
    verifyGn = false,
    activeMultiFunctionButton = HeadsetButton.MuteButton,
    activeAncButton = MomentSwitchSupport.Supported(HeadsetButton.AncButton),
)
