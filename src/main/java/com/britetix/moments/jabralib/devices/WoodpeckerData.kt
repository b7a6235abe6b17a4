/*
 * Headset profile matching the Willow objects except its first constructor flag is true.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

object WoodpeckerData : HeadsetData(
    true,
    false,
    HeadsetButton.MuteButton,
    MomentSwitchSupport.NotSupported,
)
