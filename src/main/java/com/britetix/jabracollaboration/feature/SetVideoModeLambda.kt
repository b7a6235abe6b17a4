/*
 * Completes a video-mode change: it serves as the callback for a device request and, on success,
 * records the requested mode in the feature before resuming the caller.
 */
package com.britetix.jabracollaboration.feature

import android.util.Log
import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import kotlin.coroutines.Continuation

// The continuation is resumed with the Result itself, so failures reach the caller as values.
internal class SetVideoModeLambda(
    private val continuation: Continuation<Any?>,
    private val feature: JCBLEVideoFeature,
    private val videoMode: JCBLEVideoFeature.VideoMode
) : (Result<GnpPacket>) -> Unit {
    override fun invoke(result: Result<GnpPacket>) {
        // The mode is written only after a successful reply, so a failed request leaves
        // feature.videoMode at its previous value; both paths resume with a wrapped Result.
        result.fold(
            onSuccess = {
                feature.videoMode = videoMode
                continuation.resumeWith(Result.success(Result.success(Unit)))
            },
            onFailure = { error ->
                Log.e("BritetixCollaboration", "setVideoMode failure: ${error.message}")
                continuation.resumeWith(Result.success(Result.failure<Any?>(error)))
            }
        )
    }
}
