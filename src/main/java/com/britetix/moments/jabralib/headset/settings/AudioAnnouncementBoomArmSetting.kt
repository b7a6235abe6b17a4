/*
 * Presents the boom-arm audio announcement option list as a Mode: selected key 0 reads as TONES, 1
 * as VOICE and 2 as OFF.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class AudioAnnouncementBoomArmSetting(deviceSettings: BritetixDeviceSettingList) : OptionSetting(deviceSettings) {
    /**
     * Reads null for a missing or unknown key; assigning null is ignored, so it never clears the
     * current selection.
     */
    var mode: Mode?
        get() = selectedOption?.toInt()?.let { Mode.fromKey(it) }
        set(value) {
            value?.let { setSelectedOption(it.sdkKey) }
        }

    enum class Mode constructor(val sdkKey: Int) {
        TONES(0),
        VOICE(1),
        OFF(2),
        ;

        companion object {
            fun fromKey(key: Int): Mode? = values().firstOrNull { mode -> mode.sdkKey == key }
        }
    }
}
