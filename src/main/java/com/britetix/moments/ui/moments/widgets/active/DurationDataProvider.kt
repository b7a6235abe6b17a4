/*
 * Keeps a per-widget running total of one moment's session time on top of DurationManager.
 * subscribeToChanges registers a listener and reports whether the moment is already running. Each
 * reported value is added to lastDuration, and the new total goes to the caller's callback. start
 * and stop only reach DurationManager when the local started flag says the state would change.
 */
package com.britetix.moments.ui.moments.widgets.active

class DurationDataProvider {

    private var listener: DurationManager.Listener? = null
    private var started = false
    private var onDurationDataUpdated: (Long) -> Unit = { _ ->
    }

    /**
     * Sum of every value reported so far; subscribing again does not clear it, only reset does.
     */
    var lastDuration: Long = 0

    fun subscribeToChanges(momentId: String, onDurationDataUpdated: (Long) -> Unit): ActiveWidgetDataProvider.RunningState {
        this.onDurationDataUpdated = onDurationDataUpdated

        listener = DurationManager.Listener(momentId = momentId, onElapsed = this::onDurationDataUpdated)

        val state = listener?.let { DurationManager.subscribeToChanges(it) }
        // Follows this moment's session state reported at subscription, so start() and stop() below
        // skip DurationManager calls when it already matches.
        started = (state == ActiveWidgetDataProvider.RunningState.RUNNING)
        return state ?: ActiveWidgetDataProvider.RunningState.STOPPED
    }

    fun unsubscribeFromChanges() {
        listener?.let { DurationManager.unsubscribeFromChanges(it) }
    }

    fun start(momentId: String) {
        if (!started) {
            DurationManager.startSession(momentId)
            started = true
        }
    }

    fun stop(momentId: String) {
        if (started) {
            DurationManager.stopSession(momentId)
            started = false
        }
    }

    /**
     * The listener stays registered, so once the session is started again the total counts up from
     * 0.
     */
    fun reset(momentId: String) {
        stop(momentId)
        lastDuration = 0
    }

    /**
     * E.g. with lastDuration 0, reports of 5 then 3 give the callback 5 then 8.
     */
    private fun onDurationDataUpdated(duration: Long) {
        lastDuration += duration
        onDurationDataUpdated.invoke(lastDuration)
    }
}
