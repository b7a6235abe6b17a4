/*
 * Receives ear sensor states; implementers react to each reported state.
 */
package com.britetix.moments.jabralib.headset.earsensor

interface EarSensorCallback {
    fun onEarSensorStateReceived(earSensorState: EarSensorState)
}
