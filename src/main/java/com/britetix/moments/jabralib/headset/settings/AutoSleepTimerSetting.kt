/*
 * Converts between sleep-timer minutes and a device option list whose values are minutes divided
 * by five. Setting snaps a request to the nearest offered non-zero minute count unless it matches
 * exactly.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList
import kotlin.math.abs

class AutoSleepTimerSetting(deviceSetting: BritetixDeviceSettingList) : OptionSetting(deviceSetting) {

    private val sdkValueToMinutes = 5

    private fun getClosestMinutesValue(requsted: Int): Int {
        if (availableMinutes().contains(requsted)) {
            return requsted
        }
        // The first non-zero option seeds the smallest difference; throws if there is none
        var closest = availableMinutes().first { it != 0 }
        var smallestDifference = abs(closest - requsted)
        // Ties keep the earlier value since only a strictly smaller difference wins; with minutes
        // [0, 5, 10, 30], a request of 17 yields 10.
        for (value in availableMinutes()) {
            if (value != 0) {
                val difference = abs(value - requsted)
                if (difference < smallestDifference) {
                    closest = value
                    smallestDifference = difference
                }
            }
        }
        return closest
    }

    private fun setMinutes(minutes: Int) {
        if (minutes == 0) {
            setSelectedOptionWithSdkKey(0)
        } else {
            // The minute value comes from availableMinutes, so it divides evenly: 10 becomes key
            // 2.
            setSelectedOptionWithSdkKey(minutes / sdkValueToMinutes)
        }
    }

    fun availableMinutes(): List<Int> {
        return getAllOptions().map { it * sdkValueToMinutes }
    }

    fun getSleepTimerInMinutes(): Int {
        // No selection reads as 0 minutes.
        return getSelectedOption()?.let { it * sdkValueToMinutes } ?: 0
    }

    fun setSleepTimer(minutes: Int) {
        val closestMinutes = getClosestMinutesValue(minutes)
        setMinutes(closestMinutes)
    }
}
