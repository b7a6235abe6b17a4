/*
 * Presents the auto-mute option list as a boolean: enabled is true only when the selected key is
 * 1; any other key or none reads as false.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OnOffSetting
import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class AutoMuteCallSetting(deviceSetting: BritetixDeviceSettingList) : OptionSetting(deviceSetting), OnOffSetting {
    override var enabled: Boolean
        get() = selectedOption?.toInt() == 1
        set(value) {
            // Writes go through setSelectedOptionWithSdkKey, sending 1 to enable and 0 to disable.
            setSelectedOptionWithSdkKey(if (value) 1 else 0)
        }
}
