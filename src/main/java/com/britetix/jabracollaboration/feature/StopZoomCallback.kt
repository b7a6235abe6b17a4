/*
 * Serves as a one-shot reply handler that maps a packet Result onto a Unit Result and resumes the
 * coroutine waiting on the continuation.
 */
package com.britetix.jabracollaboration.feature

import android.util.Log
import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

//Completes the stopZoom request with the outcome of the device reply.
 internal class StopZoomCallback(
    private val continuation: Continuation<Result<Unit>>
) : (Result<GnpPacket>) -> Unit {
    override fun invoke(result: Result<GnpPacket>) {
        // A non-null error means the request failed; otherwise the reply packet is ignored
        // entirely.
        val error = result.exceptionOrNull()
        if (error == null) {
            continuation.resume(Result.success(Unit))
        } else {
            Log.e("BritetixCollaboration", "stopZoom failure: ${error.message}")
            // The failure keeps the original throwable, so callers can inspect its type and
            // message.
            continuation.resume(Result.failure(error))
        }
    }
}
