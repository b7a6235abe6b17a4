/*
 * Reads the headset battery state on demand and lets callers register and unregister lambdas for
 * state changes.
 */
package com.britetix.moments.jabralib.headset.battery

interface BatteryHandler {
    suspend fun getBatteryState(): BatteryState
    fun addBatteryStateListener(batteryStateListener: (batteryState: BatteryState) -> Unit)
    fun removeBatteryStateListener(batteryStateListener: (batteryState: BatteryState) -> Unit)
}
