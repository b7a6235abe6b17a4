/*
 * Holds left, right and cradle battery levels, and the cradle level is null unless it is passed
 * in.
 */
package com.britetix.moments.gaialib.vendor.jabracore.data

class BatteryStatus(val leftBatteryLevel: Int, val rightBatteryLevel: Int, val cradleBatteryLevel: Int? = null)
