/*
 * Presents an option setting as an on/off switch: turning it on selects option 1, turning it off
 * selects option 0.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OnOffSetting
import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class VoiceControlForCallsSetting(deviceSetting: BritetixDeviceSettingList) :
    OptionSetting(deviceSetting), OnOffSetting {

    override var enabled: Boolean
        get() {
            // Only an exact 1 counts as on; 0, null or any other value reads as off.
            return selectedOption == 1
        }
        set(value) {
            setSelectedOptionWithSdkKey(if (value) {
                1 // Active (on)
            } else {
                0 // Inactive (off)
            })
        }
}
