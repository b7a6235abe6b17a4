package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

/**
 * Same capability set as the other Fuxi objects: mute button only.
 */
internal object FuxiMsData : HeadsetData(
    plantronicsTargetSupport = false,
    pushToTalkSupport = false,
    momentsButton = HeadsetButton.MuteButton,
    momentsSwitchType = MomentSwitchSupport.NotSupported,
)
