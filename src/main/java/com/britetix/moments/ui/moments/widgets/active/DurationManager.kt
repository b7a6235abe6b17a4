/*
 * Runs one stopwatch for every moment with an open session and routes its ticks by moment id.
 * startSession and stopSession keep activeDurations in step with open sessions, starting the
 * stopwatch on the first one and stopping it after the last. Each tick is either sent to that
 * moment's listeners or banked in the map until a listener subscribes.
 */
package com.britetix.moments.ui.moments.widgets.active

import com.britetix.moments.util.Stopwatch

/**
 * Tracks elapsed session durations per moment using one shared stopwatch.
 */
object DurationManager {

    private val stopwatch: Stopwatch = Stopwatch()
    private val listeners: MutableList<Listener> = mutableListOf()
    private val activeDurations: MutableMap<String, Long> = mutableMapOf()

    class Listener(val momentId: String, val onElapsed: (elapsed: Long) -> Unit)

    fun subscribeToChanges(listener: Listener): ActiveWidgetDataProvider.RunningState {
        // Have a record of elapsed duration?
        activeDurations[listener.momentId]?.let { elapsed ->
            // Send last elapsed duration to this new listener, and reset total duration
            listener.onElapsed(elapsed)
            activeDurations[listener.momentId] = 0
        }
        listeners.add(listener)
        // RUNNING exactly when the moment has an open session, whether or not anything was banked.
        return if (activeDurations.containsKey(listener.momentId)) {
            ActiveWidgetDataProvider.RunningState.RUNNING
        } else {
            ActiveWidgetDataProvider.RunningState.STOPPED
        }
    }

    fun unsubscribeFromChanges(listener: Listener) {
        // Listener uses identity equality, so the instance passed to subscribeToChanges must be
        // the one passed here.
        listeners.remove(listener)
    }

    fun startSession(momentId: String) {
        if (activeDurations.isEmpty()) {
            // Start stopwatch!
            stopwatch.setElapsedTimeListener(this::stopwatchListener)

            stopwatch.reset()
            stopwatch.start()
        }
        // Starting a moment that is already open drops anything banked for it.
        activeDurations[momentId] = 0
    }

    fun stopSession(momentId: String) {
        activeDurations.remove(momentId)
        if (activeDurations.isEmpty()) {
            stopwatch.setElapsedTimeListener { }
            stopwatch.stop()
        }
    }

    private fun stopwatchListener(elapsed: Long) {
        activeDurations.forEach { entry ->
            val momentId = entry.key
            // E.g. with no listener, ticks of 2 and 3 bank 5; a later subscriber is sent 5 and the
            // entry drops to 0, after which watched ticks are sent as 0 plus elapsed without
            // updating the map.
            val duration = entry.value + elapsed

            listeners.filter { it.momentId == momentId }.also {
                if (it.isNotEmpty()) {
                    it.forEach { listener -> listener.onElapsed(duration) }
                } else {
                    // Dont pass duration to listeners (they're not looking!),
                    // update record
                    activeDurations[momentId] = duration
                }
            }
        }
    }
}
