/*
 * Outcome of obtaining a BritetixConnectionManager: Available holds the manager, Error holds the
 * SDK error, and Unavailable holds nothing.
 */
package com.britetix.moments.jabralib.connections.state

import com.britetix.sdk.api.BritetixConnectionManager
import com.britetix.sdk.api.BritetixError

sealed class BritetixConnectionManagerState {
    data class Available(val britetixConnectionManager: BritetixConnectionManager) : BritetixConnectionManagerState()
    data class Error(val britetixError: BritetixError) : BritetixConnectionManagerState()
    object Unavailable : BritetixConnectionManagerState()

    /**
     * Unavailable prints through this as its simple name; the two data classes generate their own
     * toString, which includes their property.
     */
    override fun toString(): String = javaClass.simpleName
}
