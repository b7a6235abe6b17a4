/*
 * Holds vibration support and a string state; the companion names the off, on and incoming-calls
 * values.
 */
package com.britetix.moments.jabralib.headset.features

data class MultiVibration(
    override var supported: Boolean = false,
    var state: String? = null
) : Feature {
    companion object {
        const val OFF = "off"
        const val ON = "on"
        const val INCOMING_CALLS = "incomingCalls"
    }

    override fun updateWithValidContentsOf(feature: Feature): Feature {
        if (feature !is MultiVibration) return this
        supported = feature.supported
        // A null incoming state keeps the current one.
        state = feature.state ?: state
        return this
    }
}
