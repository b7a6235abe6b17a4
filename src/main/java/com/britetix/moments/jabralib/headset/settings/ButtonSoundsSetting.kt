/*
 * Presents a device option list as an on/off switch whose enabled value is option 255.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OnOffSetting
import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class ButtonSoundsSetting(deviceSetting: BritetixDeviceSettingList) :
    OptionSetting(deviceSetting),
    OnOffSetting {
    /**
     * Only 255 reads as enabled; 0, other values or no selection read as off.
     */
    override var enabled: Boolean
        get() = getSelectedOption() == 255
        set(enabled) {
            setSelectedOptionWithSdkKey(if (enabled) 255 else 0)
        }
}
