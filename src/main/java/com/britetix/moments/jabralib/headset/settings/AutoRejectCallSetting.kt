/*
 * Wraps a device option list as an on/off switch where selected option 1 means enabled and writes
 * store key 1 or 0.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OnOffSetting
import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class AutoRejectCallSetting(deviceSetting: BritetixDeviceSettingList) :
    OptionSetting(deviceSetting),
    OnOffSetting {
    /**
     * No selection reads as off.
     */
    override var enabled: Boolean
        get() = getSelectedOption() == 1
        set(value) = setSelectedOptionWithSdkKey(if (value) 1 else 0)
}
