package com.britetix.moments.smartsound.audioprovider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Watchdog for headset audio streaming: once started, it asks for a restart of the recording when
 * no audio has arrived (resetPoking) for two sampling intervals.
 */
class CattlePoke(
    private val pleaseRestartRecording: suspend () -> Unit,
    private val minInterval: Long,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) {
    private var job: Job? = null

    fun startPoking() {
        schedule()
    }

    /** Audio arrived: the timeout starts again. Does nothing while stopped. */
    fun resetPoking() {
        if (job != null) schedule()
    }

    fun stopPoking() {
        job?.cancel()
        job = null
    }

    private fun schedule() {
        job?.cancel()
        job = CoroutineScope(dispatcher).launch {
            delay(2 * minInterval)
            job = null
            pleaseRestartRecording()
        }
    }
}
