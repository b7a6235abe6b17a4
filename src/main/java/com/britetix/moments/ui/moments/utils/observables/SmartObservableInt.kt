/*
 * Open subclass of the data-binding int that layers a change handler and removable observers over
 * it. Subclasses inherit set's rule that the handler runs only when the value changes and the
 * instance already held a value.
 */
package com.britetix.moments.ui.moments.utils.observables

import androidx.databinding.Observable
import androidx.databinding.ObservableInt

open class SmartObservableInt : ObservableInt {

    private var onValueChanged: (Int) -> Unit = {}
    private val observerToCallbackMap = mutableMapOf<(Int) -> Unit, Observable.OnPropertyChangedCallback>()
    private var hasBeenInitialised = false

    constructor() : super()

    constructor(value: Int) : super(value) {
        hasBeenInitialised = true
    }

    constructor(value: Int, onValueChanged: (Int) -> Unit) : super(value) {
        hasBeenInitialised = true
        this.onValueChanged = onValueChanged
    }

    constructor(onValueChanged: (Int) -> Unit) : super() {
        this.onValueChanged = onValueChanged
    }

    /**
     * With SmartObservableInt(handler), set(5) stores 5 silently because no value was given yet,
     * set(7) calls handler(7), and a repeated set(7) calls nothing.
     */
    override fun set(value: Int) {
        val oldValue = get()
        super.set(value)
        if (hasBeenInitialised && oldValue != value) {
            onValueChanged(value)
        }
        hasBeenInitialised = true
    }

    fun observe(observer: (Int) -> Unit) {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                observer(get())
            }
        }
        observerToCallbackMap[observer] = callback
        addOnPropertyChangedCallback(callback)
    }

    /**
     * A lambda that was never registered is ignored, since remove returns null and the let block
     * is skipped.
     */
    fun removeObserver(observer: (Int) -> Unit) {
        observerToCallbackMap.remove(observer)?.let { callback ->
            removeOnPropertyChangedCallback(callback)
        }
    }
}
