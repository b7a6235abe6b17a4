/*
 * Converts a packet reply into a Unit result for a suspended caller, logging any error before
 * resuming with it, so the caller never has to read the reply packet.
 */
package com.britetix.jabracollaboration.feature

import android.util.Log
import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

//Completes the stopPanOrTilt request with the outcome of the device reply.
internal class StopPanOrTiltCallback (
    private val continuation: Continuation<Result<Unit>>
) : (Result<GnpPacket>) -> Unit {
    override fun invoke(result: Result<GnpPacket>) {
        // The packet in a successful result is never read; success alone is reported.
        val error = result.exceptionOrNull()
        if (error == null) {
            continuation.resume(Result.success(Unit))
        } else {
            Log.e("BritetixCollaboration", "stopPanOrTilt failure: ${error.message}")
            // This callback must run at most once, because resuming the same continuation again is
            // an error.
            continuation.resume(Result.failure(error))
        }
    }
}
