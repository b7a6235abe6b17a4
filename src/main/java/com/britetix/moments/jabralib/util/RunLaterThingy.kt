/*
 * Schedules one task on the main looper after a delay and drops new requests while one is pending.
 * cancelTask clears the task, removes the post and resets the pending flag, so a cancelled run
 * does nothing.
 */
package com.britetix.moments.jabralib.util

import android.os.Handler
import android.os.Looper

class RunLaterThingy(private var delay: Long = 0) {

    private val handler = Handler(Looper.getMainLooper())
    private var running = false

    private var task: () -> Unit = {}
    private val runnable: Runnable =
        Runnable {
            if (running) {
                running = false
                task()
            }
        }

    fun cancelTask() {
        task = {}
        handler.removeCallbacks(runnable)
        running = false
    }

    fun runDelayed(delayInMs: Long, action: () -> Unit) {
        delay = delayInMs
        // While a run is pending, this swaps which task runs but keeps the old schedule.
        task = action
        runLater(action)
    }

    fun runLater(task: () -> Unit) {
        // While a run is pending, later calls are ignored until it runs or cancelTask clears it.
        if (running) {
            return
        }
        this.task = task
        handler.postDelayed(runnable, delay)
        running = true
    }
}
