/*
 * Maps a device option list onto an on/off switch: option 1 reads as enabled and writing stores 1
 * or 0.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OnOffSetting
import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class ConnectionModeSetting(deviceSetting: BritetixDeviceSettingList) : OptionSetting(deviceSetting), OnOffSetting {
    /**
     * A null selection reads as disabled.
     */
    override var enabled: Boolean
        get() = getSelectedOption() == 1
        set(enabled) {
            setSelectedOptionWithSdkKey(if (enabled) 1 else 0)
        }
}
