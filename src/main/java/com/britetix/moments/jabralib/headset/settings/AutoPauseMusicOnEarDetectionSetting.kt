/*
 * Presents the on-ear auto-pause option list as a boolean: enabled only when the selected key is
 * 1; a missing selection reads as false.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OnOffSetting
import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class AutoPauseMusicOnEarDetectionSetting(deviceSetting: BritetixDeviceSettingList) : OptionSetting(deviceSetting), OnOffSetting {
    override var enabled: Boolean
        get() = selectedOption?.toInt() == 1
        set(value) {
            // Writes go through plain setSelectedOption, not the sdk-key variant, sending 1 to
            // enable and 0 to disable.
            setSelectedOption(if (value) 1 else 0)
        }
}
