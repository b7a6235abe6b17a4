/*
 * App-level connection error kinds, each optionally wrapping the SDK error behind it; from
 * converts an SDK error into one of these kinds.
 */
package com.britetix.moments.jabralib.connections.state

import com.britetix.sdk.api.BritetixError

/**
 * britetixError is null when the error did not come from the SDK.
 */
sealed class DeviceConnectionError(
    val britetixError: BritetixError? = null
) {
    class UnknownError(britetixError: BritetixError? = null)
        : DeviceConnectionError(britetixError)
    class ManifestNotFound(britetixError: BritetixError? = null)
        : DeviceConnectionError(britetixError)
    class NoInternetConnectionError(britetixError: BritetixError? = null)
        : DeviceConnectionError(britetixError)
    class NetworkError(britetixError: BritetixError? = null)
        : DeviceConnectionError(britetixError)

    companion object {
        /**
         * Both branches return UnknownError, so any SDK error, UNKNOWN_ERROR included, becomes an
         * UnknownError that holds the original value; britetixError is never null on this path.
         */
        fun from(britetixError: BritetixError): DeviceConnectionError = when (britetixError){
            BritetixError.UNKNOWN_ERROR -> UnknownError(britetixError)
            else -> UnknownError(britetixError)
        }
    }

}
