package com.britetix.moments.jabralib.headset.manifestavailability

import com.britetix.moments.jabralib.util.NetworkUtils
import com.britetix.moments.jabralib.util.Result

/**
 * BritetixDeviceManifestHandler reports failures as Result.Error holding one of these exceptions.
 */
interface ManifestHandler {
    suspend fun checkManifestAvailability(networkUtils: NetworkUtils): Result<Unit>
    class ManifestNotFoundException : Exception("Manifest not found")
    class NoInternetConnectionException : Exception("No internet connection")
}
