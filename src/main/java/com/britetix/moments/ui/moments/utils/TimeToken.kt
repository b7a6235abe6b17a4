package com.britetix.moments.ui.moments.utils

import android.os.SystemClock

class TimeToken(
    private val throttleDelay: Long,
    private var lastInteraction: Long = -1 * (throttleDelay)
) {
    fun throttledAction(throttledAction: () -> Unit): () -> Unit {
        return {
            if (checkTimer()) {
                throttledAction.invoke()
            }
        }
    }

    /**
     * Returns true and records the current time if the throttle delay has passed since the last interaction.
     */
    private fun checkTimer(): Boolean {
        val currentTime = SystemClock.elapsedRealtime()
        // Rejected calls don't move the window. It always runs from the last accepted call.
        return if (lastInteraction <= (currentTime - throttleDelay)) {
            lastInteraction = currentTime
            true
        } else false
    }
}
