/*
 * Presents an SDK option list as a four-value Mode. Reading converts the selected option to an Int
 * and looks up the Mode with that sdkKey; writing sends a Mode's sdkKey back through
 * OptionSetting.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class AncWithHearThroughtSetting(deviceSetting: BritetixDeviceSettingList) : OptionSetting(deviceSetting) {
    private fun setMode(value: Mode?) {
        value?.let { setSelectedOption(it.sdkKey) }
    }

    val mode: Mode?
        get() = selectedOption?.toInt()?.let { Mode.fromKey(it) }

    /**
     * Returns true only when a write was made; asking for the mode already in place, for example
     * ANC while key 1 is selected, writes nothing and returns false.
     */
    fun update(mode: Mode): Boolean {
        if (this.mode != mode) {
            setMode(mode)
            return true
        }
        return false
    }

    enum class Mode constructor(val sdkKey: Int) {
        OFF(0),
        ANC(1),
        HT_SURROUNDINGS_ONLY(2),
        HT_MUSIC_AND_SURROUNDINGS(3),
        ;

        companion object {
            fun fromKey(key: Int): Mode? = values().firstOrNull { mode -> mode.sdkKey == key }
        }
    }
}
