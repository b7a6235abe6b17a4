package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

/**
 * No Plantronics target or push-to-talk; the Moments action uses the mute button.
 */
internal object EmmaData : HeadsetData(
    plantronicsTargetSupport = false,
    pushToTalkSupport = false,
    momentsButton = HeadsetButton.MuteButton,
    momentsSwitchType = MomentSwitchSupport.NotSupported,
)
