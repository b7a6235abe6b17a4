package com.britetix.moments.util

import android.os.Handler
import android.os.Looper

// Runs the task on the main thread every intervalMillis until stopped
class Poller(private val task: () -> Unit, private val intervalMillis: Long) : Runnable {
    private val handler = Handler(Looper.getMainLooper())
    override fun run() {
        task()
        // Reschedules after the task returns, so each period is the interval plus the task time. A
        // throwing task ends polling.
        handler.postDelayed(this, intervalMillis)
    }

    fun startAfterInterval() {
        // Removing first stops repeated starts from running parallel schedules.
        handler.removeCallbacks(this)
        handler.postDelayed(this, intervalMillis)
    }

    fun stop() = handler.removeCallbacks(this)
}
