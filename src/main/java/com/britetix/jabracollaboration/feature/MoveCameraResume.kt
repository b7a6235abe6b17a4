package com.britetix.jabracollaboration.feature

import android.util.Log
import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import kotlin.coroutines.Continuation

// The continuation is resumed with the Result itself, so failures reach the caller as values.
internal class MoveCameraResume(private val continuation: Continuation<Any?>) : (Result<GnpPacket>) -> Unit {
    override fun invoke(result: Result<GnpPacket>) {
        // The reply packet's contents are ignored. Any successful reply counts as a completed move
        // and resumes with Unit.
        result.fold(
            onSuccess = { continuation.resumeWith(Result.success(Result.success(Unit))) },
            onFailure = { error ->
                Log.e("BritetixCollaboration", "moveCamera failure: ${error.message}")
                continuation.resumeWith(Result.success(Result.failure<Any?>(error)))
            }
        )
    }
}
