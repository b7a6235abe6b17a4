/*
 * Tracks whether the whole app process is visible using the process-wide lifecycle from
 * ProcessLifecycleOwner. The singleton registers itself on first access, then turns ON_START into
 * FOREGROUND and ON_STOP into BACKGROUND for every registered callback; isInForeground and
 * getState read the current state directly instead, counting STARTED or RESUMED as foreground.
 */
package com.britetix.moments.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.LifecycleObserver

object MomentsAppLifecycle : LifecycleObserver {

    /**
     * Insertion-ordered set, so callbacks are notified in the order they were added and adding the
     * same lambda instance twice keeps one entry.
     */
    private val observers = LinkedHashSet<(state: State) -> Unit>()

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @JvmStatic
    fun isInForeground(): Boolean =
        ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.STARTED ||
            ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.RESUMED

    fun addObserver(observer: (state: State) -> Unit) {
        observers.add(observer)
    }

    fun getState() =
        when (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.STARTED ||
            ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.RESUMED) {
            true -> State.FOREGROUND
            else -> State.BACKGROUND
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onApplicationStarted() {
        observers.forEach { it(State.FOREGROUND) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onApplicationStopped() {
        observers.forEach { it(State.BACKGROUND) }
    }

    fun removeObserver(observer: (state: State) -> Unit) {
        observers.remove(observer)
    }

    enum class State { FOREGROUND, BACKGROUND }
}
