/*
 * Reports whether whiteboard corners are defined by suspending on the feature's
 * isWhiteboardCornersDefined and forwarding its outcome to the stored continuation.
 */
package com.britetix.jabracollaboration.feature

import android.util.Log
import kotlin.coroutines.Continuation

// The continuation is resumed with the Result itself, so failures reach the caller as values.
internal class IsWhiteboardSupportedLambda(
    private val continuation: Continuation<Any?>,
    private val feature: JCBLEVideoFeature
) {
    suspend fun run() {
        val result = feature.isWhiteboardCornersDefined()
        // The success value is passed on as received, with no decoding; only the failure branch
        // logs before it resumes.
        result.fold(
            onSuccess = { areDefined ->
                continuation.resumeWith(Result.success(Result.success(areDefined)))
            },
            onFailure = { error ->
                Log.e("BritetixCollaboration", "isWhiteboardSupported failure: ${error.message}")
                continuation.resumeWith(Result.success(Result.failure<Any?>(error)))
            }
        )
    }
}
