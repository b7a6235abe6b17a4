/*
 * Implements InCallBusyLightSetting on a device option list, reading enabled as the selected
 * option equal to 1.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class DeviceInCallBusyLightSetting(deviceSetting: BritetixDeviceSettingList) :
    OptionSetting(deviceSetting),
    InCallBusyLightSetting {
    override var enabled: Boolean
        get() = getSelectedOption() == 1
        set(enabled) {
            // Writes go through the index-based setter, choosing position 1 or 0.
            setSelectedOptionByIndex(if (enabled) 1 else 0)
        }
}
