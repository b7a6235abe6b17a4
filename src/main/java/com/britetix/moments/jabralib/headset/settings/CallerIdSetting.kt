/*
 * Wraps a device option list as an on/off switch with inverted keys: option 0 means enabled and 1
 * disabled.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OnOffSetting
import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class CallerIdSetting(deviceSetting: BritetixDeviceSettingList) :
    OptionSetting(deviceSetting),
    OnOffSetting {
    /**
     * No selection reads as disabled.
     */
    override var enabled: Boolean
        get() = getSelectedOption() == 0
        set(value) = setSelectedOptionWithSdkKey(if (value.not()) 1 else 0)
}
