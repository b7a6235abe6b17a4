/*
 * Lets battery readings be overridden for testing. While simulateBatteryLevel is true, each getter
 * returns its stored level (50 by default) and ignores the reading passed in; otherwise the
 * reading passes through unchanged. The state lives in a singleton object, so a change applies to
 * every caller.
 */
package com.britetix.moments.jabralib.headset.firmwareupdate

object BatteryLevelHelper {
    var simulateBatteryLevel = false
    var leftBatteryLevel = 50
    var rightBatteryLevel = 50
    var singleBatteryLevel = 50
    var cradleBatteryLevel = 50

    fun getCradleBatteryLevel(currentBattery: Int): Int {
        if (simulateBatteryLevel) {
            return cradleBatteryLevel
        }
        return currentBattery
    }

    fun getSingleBatteryLevel(currentBattery: Int): Int {
        if (simulateBatteryLevel) {
            return singleBatteryLevel
        }
        return currentBattery
    }

    fun getRightBatteryLevel(currentBattery: Int): Int {
        if (simulateBatteryLevel) {
            return rightBatteryLevel
        }
        return currentBattery
    }

    fun getLeftBatteryLevel(currentBattery: Int): Int {
        if (simulateBatteryLevel) {
            return leftBatteryLevel
        }
        return currentBattery
    }
}
