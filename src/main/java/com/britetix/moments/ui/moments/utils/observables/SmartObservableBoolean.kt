/*
 * Wraps a data-binding boolean with two kinds of listener. The single constructor-supplied handler
 * runs from set only on a real change after the first assignment. Any number of observer lambdas
 * can be added through observe, each wrapped in a property-changed callback that reads the current
 * value. The lambda-to-callback map lets removeObserver unregister a wrapper, so callers must pass
 * the same lambda instance they registered.
 */
package com.britetix.moments.ui.moments.utils.observables

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class SmartObservableBoolean : ObservableBoolean {

    private var onValueChanged: (Boolean) -> Unit = {}
    private val observerToCallbackMap = mutableMapOf<(Boolean) -> Unit, Observable.OnPropertyChangedCallback>()
    /**
     * False only when no initial value was passed; the first set then seeds the value without
     * firing onValueChanged.
     */
    private var hasBeenInitialised = false

    constructor() : super()
    constructor(onValueChanged: (Boolean) -> Unit) : super() {
        this.onValueChanged = onValueChanged
    }

    constructor(value: Boolean) : super(value) {
        hasBeenInitialised = true
    }

    constructor(value: Boolean, onValueChanged: (Boolean) -> Unit) : super(value) {
        hasBeenInitialised = true
        this.onValueChanged = onValueChanged
    }

    override fun set(value: Boolean) {
        val oldValue = get()
        super.set(value)
        if (hasBeenInitialised && oldValue != value) {
            onValueChanged(value)
        }
        hasBeenInitialised = true
    }

    fun observe(observer: (Boolean) -> Unit) {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                observer(get())
            }
        }
        observerToCallbackMap[observer] = callback
        addOnPropertyChangedCallback(callback)
    }

    fun removeObserver(observer: (Boolean) -> Unit) {
        observerToCallbackMap.remove(observer)?.let { callback ->
            removeOnPropertyChangedCallback(callback)
        }
    }
}
