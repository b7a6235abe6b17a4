package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

/**
 * Same flags as HazelMsData: Plantronics target and push-to-talk are both supported.
 */
internal object HazelUcData : HeadsetData(
    plantronicsTargetSupport = true,
    pushToTalkSupport = true,
    momentsButton = HeadsetButton.MuteButton,
    momentsSwitchType = MomentSwitchSupport.NotSupported,
)
