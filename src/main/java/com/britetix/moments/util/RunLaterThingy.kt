/*
 * Runs one pending action on the main thread after a delay. While an action is pending, further
 * runLater requests are ignored until it runs or cancelTask clears it.
 */
package com.britetix.moments.util

import android.os.Handler
import android.os.Looper

class RunLaterThingy(
    private var delay: Long = 0
) : Delay {
    private var running = false
    private val handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable { runTask() }
    private var task: () -> Unit = { /* Do nothing */ }

    private fun runTask() {
        // This guard turns a late callback after cancelTask into a no-op, and it clears the flag
        // before task runs so the task can schedule again.
        if (running) {
            running = false
            task()
        }
    }

    fun cancelTask() {
        task = { /* Do nothing */ }
        handler.removeCallbacks(runnable)
        running = false
    }

    override fun runDelayed(delayInMs: Long, action: () -> Unit) {
        // The new delay is kept and also applies to later plain runLater calls.
        delay = delayInMs
        task = action
        runLater(action)
    }

    fun runLater(task: () -> Unit) {
        // While a task is pending, the new task is dropped; it is neither queued nor swapped in.
        if (running) return // Force cancellation?
        this.task = task
        handler.postDelayed(runnable, delay)
        running = true
    }
}
