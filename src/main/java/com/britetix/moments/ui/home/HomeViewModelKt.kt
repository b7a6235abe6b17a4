/*
 * Extension helpers that register data-binding change callbacks and hand the new value to a Kotlin
 * lambda.
 */
package com.britetix.moments.ui.home

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.britetix.moments.ui.home.discoverpage.DiscoverGlowManager
import com.britetix.moments.ui.util.observables.SmartObservableInt

/**
 * Calls back only when the field's new value is non-null and is a DiscoverGlowManager.Glow; any
 * other value is ignored without a callback.
 */
fun ObservableField<*>.onChange(callback: (Any?) -> Unit) {
    addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            sender?.let { field ->
                (field as ObservableField<*>).get()?.let {
                    if (it is DiscoverGlowManager.Glow) {
                        callback(it)
                    }
                }
            }
        }
    })
}

/**
 * Casts the sender back to SmartObservableInt and passes its current int on every change
 * notification.
 */
fun SmartObservableInt.onChange(callback: (Int) -> Unit) {
    addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val intSender = sender as SmartObservableInt
            callback(intSender.get())
        }
    })
}
