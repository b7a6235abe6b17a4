/*
 * Adapts the SDK listener for ear sensor readings: each provided Android pair of booleans becomes
 * an EarSensorState, is kept for later queries and is passed to the constructor callback, while
 * errors are only logged.
 */
package com.britetix.moments.jabralib.headset.earsensor

import android.os.Bundle
import android.util.Pair
import com.britetix.moments.jabralib.util.log
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener

class OnEarSensorListenerAdapter(private val earSensorStateChanged: (EarSensorState) -> Unit) :
    Listener<Pair<Boolean, Boolean>> {

    private var lastReceivedState: EarSensorState? = null

    fun getLastReceivedState() = lastReceivedState

    override fun onProvided(state: Pair<Boolean, Boolean>) {
        lastReceivedState = EarSensorState.from(state.toKotlinPair())
        lastReceivedState?.let { earSensorStateChanged(it) }
    }

    override fun onError(error: BritetixError, bundle: Bundle?) {
        log("onError: $error")
    }
}

/**
 * Converts an Android Pair into a Kotlin Pair holding the same two elements.
 */
fun <T> Pair<T, T>.toKotlinPair() = this.first to this.second
