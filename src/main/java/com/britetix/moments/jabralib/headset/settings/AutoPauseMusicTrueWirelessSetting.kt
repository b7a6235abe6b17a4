/*
 * Presents the true-wireless auto-pause option list as a boolean with inverted keys: 0 means
 * enabled and 1 disabled, the reverse of the other on/off settings here.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OnOffSetting
import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class AutoPauseMusicTrueWirelessSetting(deviceSetting: BritetixDeviceSettingList) : OptionSetting(deviceSetting), OnOffSetting {
    override var enabled: Boolean
        get() = selectedOption?.toInt() == 0
        set(value) {
            // Writes go through setSelectedOptionWithSdkKey: true sends 0 and false sends 1.
            setSelectedOptionWithSdkKey(if (value) 0 else 1)
        }
}
