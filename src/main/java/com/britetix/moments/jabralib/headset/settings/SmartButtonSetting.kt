/*
 * Maps an option setting's selected value to a Mode enum and back, translating between enum
 * entries and the SDK keys they carry.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class SmartButtonSetting(deviceSetting: BritetixDeviceSettingList) : OptionSetting(deviceSetting) {
    var mode: Mode?
        get() = (selectedOption)?.toInt()?.let { Mode.fromKey(it) }
        set(value) {
            (value)?.let {
                selectedOption = it.sdkKey
            }
        }

    enum class Mode(val sdkKey: Int) {
        NO_FUNCTION(0), // No function
        PLAY_PAUSE(20), // Play / Pause music
        VOICE_ASSISTANT(19), // Enable a voice assistant.
        SPEED_DIAL(12); // Speed dial.

        companion object {
            fun fromKey(key: Int): Mode? {
                return entries.firstOrNull { it.sdkKey == key }
            }
        }
    }
}
