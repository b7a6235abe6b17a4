/*
 * Emulates battery reporting with one fixed dual-battery state, 50 on each side and not charging,
 * and a single listener slot.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.battery.BatteryHandler
import com.britetix.moments.jabralib.headset.battery.BatteryState
import com.britetix.moments.jabralib.util.log

/**
 * EmulatedBatteryHandler() provides a means for having some consistent emulated value for battery
 * states to be provided to subscribers when calling addBatteryStateListener().
 */
@Suppress("ForbiddenComment")
class EmulatedBatteryHandler : BatteryHandler {
    /**
     * Only one listener is held at a time; each add replaces the previous one.
     */
    private var listener: (BatteryState) -> Unit = { }

    private val batteryState = BatteryState.DualBatteryState(
        levelLeft = 50,
        levelRight = 50,
        isCharging = false,
        extraUnits = emptyList()
    )

    override suspend fun getBatteryState(): BatteryState {
        log("getBatteryState()")
        return batteryState
    }

    override fun addBatteryStateListener(listener: (BatteryState) -> Unit) {
        log("addBatteryStateListener()")
        this.listener = listener
        // The new listener receives the fixed state at once, since no later updates are ever
        // pushed.
        this.listener(batteryState)
    }

    override fun removeBatteryStateListener(listener: (BatteryState) -> Unit) {
        log("removeBatteryStateListener()")
        // Resets the slot to a no-op whatever listener is passed, so removing any listener
        // detaches the current one.
        this.listener = { }
    }
}
