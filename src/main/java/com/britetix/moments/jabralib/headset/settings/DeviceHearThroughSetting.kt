/*
 * Implements HearThroughSetting on a device option list: selected option 1 reads as enabled, and
 * writing stores 1 or 0; no selection reads as off.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class DeviceHearThroughSetting(deviceSetting: BritetixDeviceSettingList) :
    OptionSetting(deviceSetting),
    HearThroughSetting {

    override var enabled: Boolean
        get() = getSelectedOption() == 1
        set(enabled) = setSelectedOptionWithSdkKey(if (enabled) 1 else 0)
}
