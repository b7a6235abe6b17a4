package com.britetix.jabracollaboration.feature

import android.util.Log
import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import kotlin.coroutines.Continuation

// The continuation is resumed with the Result itself, so failures reach the caller as values.
internal class SetAutomaticZoomLatencyResume(private val continuation: Continuation<Any?>) : (Result<GnpPacket>) -> Unit {
    override fun invoke(result: Result<GnpPacket>) {
        // Only success or failure matters here. The reply packet is discarded, and failures are
        // logged before being handed back.
        result.fold(
            onSuccess = { continuation.resumeWith(Result.success(Result.success(Unit))) },
            onFailure = { error ->
                Log.e("BritetixCollaboration", "setAutomaticZoomLatency failure: ${error.message}")
                continuation.resumeWith(Result.success(Result.failure<Any?>(error)))
            }
        )
    }
}
