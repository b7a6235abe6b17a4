/*
 * Finds the lowest battery level and sets the minimum charge needed for a firmware update. An
 * instance is itself a function of a BatteryState and a Boolean, so it can be passed wherever such
 * a listener is expected.
 */
package com.britetix.moments.jabralib.headset.firmwareupdate

import com.britetix.moments.jabralib.headset.battery.BatteryState
import com.britetix.moments.jabralib.headset.battery.getLowestBatteryLevel
import com.britetix.moments.jabralib.meta.AppInfo

/**
 * Passes the lowest battery level of the given battery data to [onLowestBatteryLevelDetermined].
 */
class FirmwareUpdateBatteryLevelHelper(private val onLowestBatteryLevelDetermined: (Int) -> Unit) :
    (Pair<BatteryState, Boolean>) -> Unit {

    override fun invoke(batteryData: Pair<BatteryState, Boolean>) {
        // The Boolean half of the pair is forwarded as the argument of getLowestBatteryLevel.
        onLowestBatteryLevelDetermined(batteryData.first.getLowestBatteryLevel(batteryData.second))
    }

    companion object {
        /**
         * Mutable and read only on dev builds; both defaults are 50, so the threshold matches
         * production until this is changed.
         */
        var minimum_battery_percentage_for_fwu_debug: Int = 50
        private const val MINIMUM_BATTERY_PERCENTAGE_FOR_FWU_PROD = 50

        @JvmStatic
        val MINIMUM_BATTERY_PERCENTAGE_FOR_FWU: Int
            get() = when (AppInfo.isDevBuild()) {
                true -> minimum_battery_percentage_for_fwu_debug
                false -> MINIMUM_BATTERY_PERCENTAGE_FOR_FWU_PROD
            }
    }
}
