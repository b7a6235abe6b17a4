/*
 * Presents a device option list as an on/off switch whose enabled value is option 3.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OnOffSetting
import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class MicrophoneQualityIndicatorSetting(
    deviceSetting: BritetixDeviceSettingList
) : OptionSetting(deviceSetting), OnOffSetting {
    /**
     * Any other selection, or none, reads as off; disabling stores 0.
     */
    override var enabled: Boolean
        get() = getSelectedOption() == 3
        set(enabled) {
            setSelectedOptionWithSdkKey(if (enabled) 3 else 0)
        }
}
