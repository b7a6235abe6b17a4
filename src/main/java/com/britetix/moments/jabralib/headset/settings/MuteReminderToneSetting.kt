/*
 * Presents a device option list as an on/off switch whose enabled value is option 20.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OnOffSetting
import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class MuteReminderToneSetting(deviceSetting: BritetixDeviceSettingList) :
    OptionSetting(deviceSetting),
    OnOffSetting {
    /**
     * Any other selection, or none, reads as off; disabling stores 0.
     */
    override var enabled: Boolean
        get() = getSelectedOption() == 20
        set(value) {
            setSelectedOptionWithSdkKey(if (value) 20 else 0)
        }
}
