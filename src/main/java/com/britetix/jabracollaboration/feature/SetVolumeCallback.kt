/*
 * Adapts a packet-reply callback into a suspended volume request: a successful reply resumes the
 * waiting coroutine with Unit and drops the packet, while an error is logged and handed back
 * unchanged.
 */
package com.britetix.jabracollaboration.feature

import android.util.Log
import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SetVolumeCallback(
    private val continuation: Continuation<Result<Unit>>
) : (Result<GnpPacket>) -> Unit {
    /**
     * Each call resumes the continuation, and a continuation may be resumed only once, so one
     * instance serves exactly one reply.
     */
    override fun invoke(result: Result<GnpPacket>) {
        val error = result.exceptionOrNull()
        if (error == null) {
            continuation.resume(Result.success(Unit))
        } else {
            Log.e("BritetixCollaboration", "setVolumefailure: ${error.message}")
            continuation.resume(Result.failure(error))
        }
    }
}
