/*
 * Presents an option setting as an on/off switch, with the inverse of the usual mapping here:
 * option 0 means on and 1 means off.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OnOffSetting
import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class SideToneSetting(deviceSetting: BritetixDeviceSettingList) :
    OptionSetting(deviceSetting), OnOffSetting {

    override var enabled: Boolean
        get() {
            // Any other value, including null, reads as off.
            return selectedOption == 0
        }
        set(value) {
            setSelectedOptionWithSdkKey(if (value) {
                0 // Active (on)
            } else {
                1 // Inactive (off)
            })
        }
}
