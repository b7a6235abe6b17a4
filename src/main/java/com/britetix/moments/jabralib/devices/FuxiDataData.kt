package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

/**
 * Same capability set as FuxiUcData and FuxiMsData: mute button, nothing else.
 */
internal object FuxiDataData : HeadsetData(
    plantronicsTargetSupport = false,
    pushToTalkSupport = false,
    momentsButton = HeadsetButton.MuteButton,
    momentsSwitchType = MomentSwitchSupport.NotSupported,
)
