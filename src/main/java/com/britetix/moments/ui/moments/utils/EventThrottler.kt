/*
 * Debounces events: each throttleEvent call cancels the pending run and reschedules it
 * passOutLimit milliseconds later.
 */
package com.britetix.moments.ui.moments.utils

import android.os.Handler

class EventThrottler(private val passOutLimit: Long = 100L) : Runnable {
    val handler: Handler = Handler()
    var clientTask: () -> Unit = {}

    fun throttleEvent(eventTask: () -> Unit) {
        // The task is overwritten, so a burst of calls within 100 ms runs only the last task,
        // once.
        clientTask = eventTask
        with(handler) {
            removeCallbacks(this@EventThrottler)
            postDelayed(this@EventThrottler, passOutLimit)
        }
    }

    override fun run() {
        clientTask()
    }
}
