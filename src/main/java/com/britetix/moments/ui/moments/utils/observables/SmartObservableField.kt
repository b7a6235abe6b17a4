/*
 * Holds a nullable value of any type for data binding, adding a one-off change handler and
 * removable observer lambdas. The handler never sees the first value set on an instance built
 * without one. Observers are driven by the base class's own change notifications and always
 * receive get(), not a value carried by the event.
 */
package com.britetix.moments.ui.moments.utils.observables

import androidx.databinding.Observable
import androidx.databinding.ObservableField

class SmartObservableField<T> : ObservableField<T> {

    private var onValueChanged: (T?) -> Unit = {}
    private val observerToCallbackMap = mutableMapOf<(T?) -> Unit, Observable.OnPropertyChangedCallback>()
    private var hasBeenInitialised = false

    constructor() : super()

    constructor(value: T?) : super(value) {
        hasBeenInitialised = true
    }

    constructor(value: T?, onValueChanged: (T?) -> Unit) : super(value) {
        hasBeenInitialised = true
        this.onValueChanged = onValueChanged
    }

    constructor(onValueChanged: (T?) -> Unit) : super() {
        this.onValueChanged = onValueChanged
    }

    override fun set(value: T?) {
        val oldValue = get()
        super.set(value)
        // The != here calls equals, so setting a distinct but equal object does not call
        // onValueChanged.
        if (hasBeenInitialised && oldValue != value) {
            onValueChanged(value)
        }
        hasBeenInitialised = true
    }

    fun observe(observer: (T?) -> Unit) {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                observer(get())
            }
        }
        observerToCallbackMap[observer] = callback
        addOnPropertyChangedCallback(callback)
    }

    fun removeObserver(observer: (T?) -> Unit) {
        observerToCallbackMap.remove(observer)?.let { callback ->
            removeOnPropertyChangedCallback(callback)
        }
    }
}
