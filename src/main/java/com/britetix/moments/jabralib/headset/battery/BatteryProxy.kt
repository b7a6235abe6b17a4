/*
 * Source of battery-state updates with a single settable listener and a parameterless remove.
 */
package com.britetix.moments.jabralib.headset.battery

interface BatteryProxy {
    fun setBatteryStateListener(batteryStateListener: (batteryState: BatteryState) -> Unit)
    fun removeBatteryStateListener()
}
