/*
 * Maps a device option list to a Mode enum through each constant's SDK key, with a change-only
 * update.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class HearThroughModeSetting(deviceSetting: BritetixDeviceSettingList) :
    OptionSetting(deviceSetting) {
    enum class Mode(val sdkKey: Int) {
        MUSIC_AND_SURROUNDINGS(0),
        SURROUNDINGS_ONLY(1);

        companion object {
            /**
             * Returns null for a key no constant declares.
             */
            fun fromKey(key: Int): Mode? = values().find { it.sdkKey == key }
        }
    }

    var mode: Mode?
        get() = getSelectedOption()?.let { Mode.fromKey(it.toInt()) }
        private set(value) {
            value?.sdkKey?.let { setSelectedOption(it) }
        }

    /**
     * Returns true after writing whenever the current mode differs, including when it reads as
     * null.
     */
    fun update(mode: Mode): Boolean = if (this.mode != mode) {
        this.mode = mode
        true
    } else {
        false
    }
}
