package com.britetix.moments.jabralib.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Runs a repeating task giving control for suspension functions
 * @param dispatcher The dispatcher to where the work should happen
 */

internal class SuspendingPoller(private val dispatcher: CoroutineContext = Dispatchers.Main) {
    private var job: Job? = null
    private val running get() = job != null
    var repetitions = 0

    /**
     * Starts a suspension function repetitively
     * @param task The suspension function to run
     * @param shouldRunPendingTask Checked before each run; polling stops when it returns false
     * @param intervalMillis How often should the task run
     * @param afterInterval Should there be a delay before the task runs the first time
     * @param repeatTimes Run the task for a maximum of this many times
     */
    fun start(
        task: suspend () -> Unit,
        shouldRunPendingTask: suspend () -> Boolean = { true },
        intervalMillis: Long,
        afterInterval: Boolean = false,
        repeatTimes: Int
    ) {
        // A second start while a job exists is ignored, keeping its original parameters.
        if (running) return
        repetitions = 0
        job =
            CoroutineScope(dispatcher).launch {
                if (afterInterval) delay(intervalMillis)
                // Checked before counting, so a false result stops polling without using up a
                // repetition.
                while (shouldRunPendingTask()) {
                    // Counted before the limit check: with repeatTimes 3 the task runs 3 times,
                    // and with 0 it never runs.
                    repetitions++
                    if (repetitions > repeatTimes) break
                    task()
                    // There is also a delay after the last run, before the loop exits.
                    delay(intervalMillis)
                }
            }
    }

    fun stop() {
        job?.cancel()
        job = null
        repetitions = 0
    }
}
