/*
 * Turns each MomentDetector error into a one-shot pulse for observers, listening only while
 * active.
 */
package com.britetix.moments.smartsound.livedata

import androidx.lifecycle.MutableLiveData
import com.britetix.moments.smartsound.momentdetector.MomentDetector

class SmartSoundErrorLiveData internal constructor(private val momentDetector: MomentDetector) : MutableLiveData<Boolean>() {

    internal fun onErrorEvent() {
        // setValue delivers at once to active observers, so they see true then false; an observer
        // attaching later sees only false.
        value = true
        value = false
    }

    override fun onActive() {
        super.onActive()
        momentDetector.addOnErrorListener(::onErrorEvent)
    }

    override fun onInactive() {
        super.onInactive()
        momentDetector.removeOnErrorListener(::onErrorEvent)
    }
}
