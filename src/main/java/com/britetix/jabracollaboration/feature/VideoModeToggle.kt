/*
 * Wraps a video-mode change for a suspended caller: it picks the mode from enable, awaits
 * setVideoMode on the feature, and resumes the supplied continuation with success or the failure
 * returned.
 */
package com.britetix.jabracollaboration.feature

import android.util.Log
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class VideoModeToggle(
    private val continuation: Continuation<Result<Unit>>,
    private val feature: JCBLEVideoFeature,
    private val enable: Boolean,
    private val videoMode: JCBLEVideoFeature.VideoMode
)
{
    suspend fun execute(){
        // Example: enable=false with videoMode set to anything yields FULL_SCREEN; enable=true
        // passes videoMode through unchanged.
        val setMode = if (enable) {
            videoMode
        } else {
            JCBLEVideoFeature.VideoMode.FULL_SCREEN
        }

        val result = feature.setVideoMode(setMode)

        result.onFailure { exception ->
            Log.e("BritetixCollaboration", "toggleVideoMode failure: ${exception.message}")
            continuation.resume(Result.failure(exception))
            // onFailure is inline, so this return leaves execute and stops the success resume
            // below from running as a second resume.
            return
        }

        continuation.resume(Result.success(Unit))
    }
}
