/*
 * Acts as the reply handler given to a packet request, turning a Result of GnpPacket into a Result
 * of Unit for the coroutine suspended on the continuation.
 */
package com.britetix.jabracollaboration.feature

import android.util.Log
import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

//Completes the startZoom request with the outcome of the device reply.
internal class StartZoomCallback(
    private val continuation: Continuation<Result<Unit>>
) : (Result<GnpPacket>) -> Unit {
    override fun invoke(result: Result<GnpPacket>) {
        // Only the presence of an error decides the outcome; a successful reply's contents are
        // discarded.
        val error = result.exceptionOrNull()
        if (error == null) {
            continuation.resume(Result.success(Unit))
        } else {
            // The original exception is passed on unwrapped, so the caller sees the same error
            // that was logged.
            Log.e("BritetixCollaboration", "startZoom failure: ${error.message}")
            continuation.resume(Result.failure(error))
        }
    }
}
