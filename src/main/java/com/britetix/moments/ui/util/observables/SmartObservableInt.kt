/*
 * Open ObservableInt with a change hook and removable lambda observers. onValueChanged fires only
 * when a set changes the stored number, and it skips the first set on instances created without a
 * starting value.
 */
package com.britetix.moments.ui.util.observables

import androidx.databinding.Observable
import androidx.databinding.ObservableInt

open class SmartObservableInt : ObservableInt {
    private var onValueChanged: (value: Int) -> Unit = {}

    private val observerToCallbackMap =
        mutableMapOf<(Int) -> Unit, Observable.OnPropertyChangedCallback>()

    /**
     * Without a starting value the field holds ObservableInt's default 0 until the first set,
     * which is not reported.
     */
    private var hasBeenInitialised = false

    constructor(
        constructorValue: Int,
        onValueChanged: ((value: Int) -> Unit)
    ) : super(constructorValue) {
        hasBeenInitialised = true
        this.onValueChanged = onValueChanged
    }

    constructor(onValueChanged: ((value: Int) -> Unit)) : super() {
        this.onValueChanged = onValueChanged
    }

    constructor(constructorValue: Int) : super(constructorValue) {
        hasBeenInitialised = true
    }

    constructor() : super()

    /**
     * Wraps the lambda in a callback and keys it by that lambda, so removeObserver can find and
     * detach the same callback later.
     */
    fun observe(observer: (Int) -> Unit) {
        val callbackForObserver = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                observer(get())
            }
        }
        observerToCallbackMap[observer] = callbackForObserver
        addOnPropertyChangedCallback(callbackForObserver)
    }

    fun removeObserver(observer: (Int) -> Unit) {
        observerToCallbackMap.remove(observer)?.let { removeOnPropertyChangedCallback(it) }
    }

    override fun set(value: Int) {
        val oldValue = get()
        super.set(value)
        // E.g. starting at 3, set(3) does nothing extra, while set(5) calls onValueChanged(5).
        if (hasBeenInitialised && oldValue != value) {
            onValueChanged.invoke(value)
        }
        hasBeenInitialised = true
    }
}
