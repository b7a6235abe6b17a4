package com.britetix.moments.jabralib.headset.battery

/**
 * Level is taken from the SDK status without scaling or range checks.
 */
data class DeviceBatteryState(val level: Int, val isCharging: Boolean)
