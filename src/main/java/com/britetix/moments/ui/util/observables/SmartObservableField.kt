/*
 * Generic ObservableField that adds a change hook and removable lambda observers. onValueChanged
 * runs only when a set stores a value different from the previous one, and never for the first
 * value unless the field was created with one.
 */
package com.britetix.moments.ui.util.observables

import androidx.databinding.Observable
import androidx.databinding.ObservableField

class SmartObservableField<T> : ObservableField<T> {
    private var onValueChanged: (value: T) -> Unit = {}

    private val observerToCallbackMap =
        mutableMapOf<(T) -> Unit, Observable.OnPropertyChangedCallback>()

    /**
     * Stays false only for the no-value constructors, so the first set there just seeds the field.
     */
    private var hasBeenInitialised = false

    constructor(
        constructorValue: T,
        onValueChanged: ((value: T) -> Unit)
    ) : super(constructorValue) {
        hasBeenInitialised = true
        this.onValueChanged = onValueChanged
    }

    constructor(onValueChanged: ((value: T) -> Unit)) : super() {
        this.onValueChanged = onValueChanged
    }

    constructor(constructorValue: T) : super(constructorValue) {
        hasBeenInitialised = true
    }

    constructor() : super()

    /**
     * Observers are stored by lambda key, and each one reads the field again when notified rather
     * than using the value that was passed in.
     */
    fun observe(observer: (T) -> Unit) {
        val callbackForObserver = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                observer(get())
            }
        }
        observerToCallbackMap[observer] = callbackForObserver
        addOnPropertyChangedCallback(callbackForObserver)
    }

    fun removeObserver(observer: (T) -> Unit) {
        observerToCallbackMap.remove(observer)?.let { removeOnPropertyChangedCallback(it) }
    }

    override fun set(value: T) {
        val oldValue = get()
        super.set(value)
        // Kotlin != calls equals, so setting a distinct but equal object does not fire
        // onValueChanged; null values compare without throwing.
        if (hasBeenInitialised && oldValue != value) {
            onValueChanged.invoke(value)
        }
        hasBeenInitialised = true
    }
}
