package com.britetix.moments.ui.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData for one-off events: each value that is not disregarded reaches observers once; a new
 * observer does not get an event that was already delivered.
 */
open class LiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    fun sendEvent(event: T) {
        value = event
    }

    /** Null values are disregarded. */
    open fun shouldDisregardValue(data: T?): Boolean = data == null

    override fun setValue(value: T?) {
        if (shouldDisregardValue(value)) return
        pending.set(true)
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
    }
}
