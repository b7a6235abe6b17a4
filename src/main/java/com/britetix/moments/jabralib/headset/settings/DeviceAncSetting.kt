/*
 * Implements AncSetting over a device option list, where option 1 means both enabled and State.On.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class DeviceAncSetting(deviceSetting: BritetixDeviceSettingList) : OptionSetting(deviceSetting), AncSetting {
    override var enabled: Boolean
        get() = getSelectedOption() == 1
        set(enabled) = setSelectedOptionWithSdkKey(if (enabled) 1 else 0)
    /**
     * Read-only; any selection other than 1, including none, maps to Off.
     */
    override val state: AncSetting.State
        get() = when (getSelectedOption()) {
            1 -> AncSetting.State.On
            else -> AncSetting.State.Off
        }
}
