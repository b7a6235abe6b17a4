/*
 * Maps a device option list to a Mode enum by SDK key; no selection or an unknown key reads as
 * null.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class MultiVibrationSetting(deviceSetting: BritetixDeviceSettingList) :
    OptionSetting(deviceSetting) {
    enum class Mode(val sdkKey: Int) {
        OFF(0),
        ON(1),
        INCOMING_CALLS(2);

        companion object {
            fun fromKey(key: Int): Mode? = values().find { it.sdkKey == key }
        }
    }

    /**
     * Assigning null skips the write, because only a non-null key reaches setSelectedOption.
     */
    var mode: Mode?
        get() = getSelectedOption()?.let { Mode.fromKey(it.toInt()) }
        set(value) = value?.sdkKey?.let { setSelectedOption(it) } ?: Unit
}
