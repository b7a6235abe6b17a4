/*
 * Stands in for the manifest availability check: it ignores the NetworkUtils argument, makes no
 * network call, and always reports success after logging.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.manifestavailability.ManifestHandler
import com.britetix.moments.jabralib.util.NetworkUtils
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log

internal class EmulatedManifestHandler : ManifestHandler {
    override suspend fun checkManifestAvailability(networkUtils: NetworkUtils): Result<Unit> {
        log("checkManifestAvailability()")
        return Result.Success(Unit)
    }
}
