/*
 * Fetches the video mode by suspending on the feature's getVideoModeFromDevice, then decodes the
 * reply and hands the outcome to the stored continuation.
 */
package com.britetix.jabracollaboration.feature

import android.util.Log
import kotlin.coroutines.Continuation

// The continuation is resumed with the Result itself, so failures reach the caller as values.
internal class GetVideoModeLambda(
    private val continuation: Continuation<Any?>,
    private val feature: JCBLEVideoFeature
) {
    suspend fun run() {
        val videoModeResult = feature.getVideoModeFromDevice()
        // On success the decoded mode is stored with setVideoMode before the caller is resumed, so
        // the feature's state is already current when the caller continues.
        videoModeResult.fold(
            onSuccess = { reply ->
                val mode = feature.handleVideoModeReply(reply)
                feature.setVideoMode(mode)
                continuation.resumeWith(Result.success(Result.success(mode)))
            },
            onFailure = { error ->
                Log.e("BritetixCollaboration", "getVideoMode failure: ${error.message}")
                continuation.resumeWith(Result.success(Result.failure<Any?>(error)))
            }
        )
    }
}
