/*
 * Wraps lambdas so each one runs at most once per throttleDelay milliseconds, and all lambdas from
 * one token share its last-run time.
 */
package com.britetix.moments.ui.util

import android.os.SystemClock

class TimeToken(
    private val throttleDelay: Long,
    private var lastInteraction: Long = -throttleDelay
) {
    private fun checkTimer(): Boolean {
        val currentMillis = SystemClock.elapsedRealtime()
        // E.g. with delay 500 and a last run at 1000, a call at 1400 is dropped and one at 1500
        // runs.
        return if (lastInteraction > currentMillis - throttleDelay) {
            false
        } else {
            lastInteraction = currentMillis
            true
        }
    }

    fun throttledAction(throttledAction: () -> Unit): () -> Unit =
        {
            if (checkTimer()) {
                throttledAction.invoke()
            }
        }
}
