/*
 * Maps a device option list to a Mode enum by SDK key; unknown keys or no selection read as null.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class InCallAudioSetting(deviceSetting: BritetixDeviceSettingList) : OptionSetting(deviceSetting) {
    enum class Mode(val sdkKey: Int) {
        DEFAULT(0),
        ENHANCE_TREBLE(2),
        /**
         * Keys are matched by sdkKey, not ordinal, so declaration order does not affect lookup.
         */
        ENHANCE_BASS(1);

        companion object {
            fun fromKey(key: Int): Mode? = values().find { it.sdkKey == key }
        }
    }

    var mode: Mode?
        get() = getSelectedOption()?.let { Mode.fromKey(it.toInt()) }
        set(value) = value?.sdkKey?.let { setSelectedOption(it) } ?: Unit
}
