/*
 * Wraps an SDK voice assistant control session and exposes its start, end and release calls as
 * suspending functions that return Result. Each call goes through suspendCallback, which hands the
 * SDK a callback and suspends the coroutine until that callback reports back.
 */
package com.britetix.moments.jabralib.headset.voiceassistant.model

import android.os.Bundle
import com.britetix.moments.jabralib.connections.BritetixSdkException
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.va.IVoiceAssistantControlSession
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class VoiceAssistantSession(private val controlSession: IVoiceAssistantControlSession) {
    /**
     * Resumes with Success from onProvided whatever the Boolean is, and also from onError when the
     * error is NO_ERROR; any other error becomes an Error wrapping BritetixSdkException.
     */
    private suspend fun suspendCallback(
        function: (Callback<Boolean>) -> Unit
    ): Result<Unit> = suspendCoroutine { continuation ->
        function.invoke(
            object : Callback<Boolean> {
                override fun onProvided(success: Boolean) {
                    // The SDK must call only one of these methods, and only once, because resuming
                    // a continuation a second time throws IllegalStateException.
                    continuation.resume(Result.Success(Unit))
                }

                override fun onError(error: BritetixError, bundle: Bundle?) {
                    if (error == BritetixError.NO_ERROR) {
                        continuation.resume(Result.Success(Unit))
                    } else {
                        continuation.resume(Result.Error(BritetixSdkException(error)))
                    }
                }
            }
        )
    }

    suspend fun endInteraction(): Result<Unit> = suspendCallback(controlSession::end)

    suspend fun endSession(): Result<Unit> = suspendCallback(controlSession::release)

    suspend fun startInteraction(): Result<Unit> = suspendCallback(controlSession::start)
}
