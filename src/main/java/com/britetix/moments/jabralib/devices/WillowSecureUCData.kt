/*
 * Fixed headset profile object: two false flags, the mute button, no moment-switch support.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

object WillowSecureUCData : HeadsetData(
    false,
    false,
    HeadsetButton.MuteButton,
    MomentSwitchSupport.NotSupported,
)
