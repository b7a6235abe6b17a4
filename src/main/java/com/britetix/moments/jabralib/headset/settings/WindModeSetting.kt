/*
 * Exposes an option setting as enabled or disabled, where option 1 is enabled and option 0
 * disabled.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OnOffSetting
import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class WindModeSetting(deviceSetting: BritetixDeviceSettingList) :
    OptionSetting(deviceSetting), OnOffSetting {

    override var enabled: Boolean
        get() {
            // For example a selection of 0 or null makes enabled false.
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
