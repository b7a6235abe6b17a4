package com.britetix.moments.ui.util

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Helps to make sure that a repeatedly called function of a CoroutineScope doesn't stack up
 * delays.
 * The client's task is passed-out only if there is a period of at least passOutLimit
 * in which it doesn't get called.
 * Only the latest task passed in gets run.
 */
class EventThrottler(
    private val passOutLimit: Long = 100L,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) {
    val handler = Handler(Looper.getMainLooper())
    var clientTask: suspend () -> Unit = {}
    private var job: Job? = null

    fun cancel() {
        job?.cancel()
        clientTask = {}
    }

    fun throttleEvent(eventTask: suspend () -> Unit) {
        this.clientTask = eventTask
        // Cancelling the pending job restarts the wait, so calls closer together than passOutLimit
        // keep postponing the run and only the last stored task fires.
        job?.cancel()
        job = CoroutineScope(dispatcher).launch {
            delay(passOutLimit)
            // Reads the field when the delay ends, not eventTask, so the newest stored task runs,
            // or the empty one after cancel().
            this@EventThrottler.clientTask.invoke()
        }
    }
}
