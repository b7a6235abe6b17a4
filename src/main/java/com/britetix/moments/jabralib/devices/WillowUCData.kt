/*
 * Same headset profile values as WillowSecureUCData, held in a separate singleton object.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

object WillowUCData : HeadsetData(
    false,
    false,
    HeadsetButton.MuteButton,
    MomentSwitchSupport.NotSupported,
)
