/*
 * Sealed set of earbud connection states: three singleton objects and an Error class carrying the
 * SDK error, all sharing a connection side. convertToSDK maps that side one-to-one onto the SDK's
 * EarbudConnection.
 */
package com.britetix.moments.jabralib.headset.earbudconnection

import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.basic.EarbudConnection

sealed class EarbudConnectionState {
    /**
     * Mutable, so on an object state it is one value shared by every user of that state.
     */
    var connection: ConnectionState = ConnectionState.UNKNOWN

    enum class ConnectionState {
        UNKNOWN,
        LEFT,
        RIGHT;

        companion object {
            fun convertToSDK(mode: ConnectionState): EarbudConnection {
                return when (mode) {
                    UNKNOWN -> EarbudConnection.Unknown
                    LEFT -> EarbudConnection.Left
                    RIGHT -> EarbudConnection.Right
                }
            }
        }
    }

    object BothEarbudsConnected : EarbudConnectionState()

    class Error(val britetixError: BritetixError) : EarbudConnectionState()

    object OnlyRightEarbudConnected : EarbudConnectionState()

    object OnlyLeftEarbudConnected : EarbudConnectionState()
}
