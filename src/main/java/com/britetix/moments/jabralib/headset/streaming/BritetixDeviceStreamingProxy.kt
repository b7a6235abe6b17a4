/*
 * Bridges the SDK's callback-based audio streaming on a BritetixDevice to Kotlin lambdas and
 * suspend functions. Listener registration wraps the three caller lambdas in two SDK listeners,
 * one for PCM samples and one for connection status. Each listener converts the SDK value into the
 * local AnnotatedPcmData or Status. Start and stop each suspend until the SDK's Callback<Boolean>
 * answers. They resume with Result.Success when the answer is true, and with Result.Error when it
 * is false or the SDK reports an error.
 */
package com.britetix.moments.jabralib.headset.streaming

import android.os.Bundle
import com.britetix.moments.jabralib.connections.BritetixSdkException
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener
import com.britetix.sdk.api.audio.IAudioStreaming
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BritetixDeviceStreamingProxy(
    private val britetixDevice: BritetixDevice
) : StreamingProxy {

    override fun setAudioStreamingListener(
        onDataSampled: (AnnotatedPcmData) -> Unit,
        onStatusChanged: (Status) -> Unit,
        onError: (BritetixSdkException) -> Unit
    ) {
        // Errors from both SDK listeners go to the single onError lambda, each wrapped as a
        // BritetixSdkException around the SDK error.
        britetixDevice.setAudioStreamingListener(
            object : Listener<IAudioStreaming.AnnotatedPcmData> {
                override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                    onError(BritetixSdkException(britetixError))
                }

                override fun onProvided(data: IAudioStreaming.AnnotatedPcmData) {
                    onDataSampled(AnnotatedPcmData.from(data))
                }
            },
            object : Listener<IAudioStreaming.Status> {
                override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                    onError(BritetixSdkException(britetixError))
                }

                override fun onProvided(status: IAudioStreaming.Status) {
                    onStatusChanged(Status.from(status))
                }
            }
        )
    }

    override suspend fun startAudioStreaming(recordingDuration: Long, samplingInterval: Long): Result<Unit> {
        // The wait is cancellable: if the caller is cancelled while waiting, isActive turns false
        // and onError skips resuming.
        return suspendCancellableCoroutine { continuation ->
            britetixDevice.startAudioStreaming(
                recordingDuration,
                samplingInterval,
                object : Callback<Boolean> {
                    override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                        if (continuation.isActive) {
                            continuation.resume(Result.Error("Error when starting audio streaming: ${britetixError.name}"))
                        }
                    }

                    override fun onProvided(success: Boolean) {
                        // A false answer carries no SDK error, so it becomes Result.Error with a
                        // generic message instead of Success.
                        val result = if (success) Result.Success(Unit)
                        else Result.Error("Unknown error when starting audio streaming")
                        continuation.resume(result)
                    }
                })
        }
    }

    override suspend fun stopAudioStreaming(): Result<Unit> {
        // Unlike start, this waits with suspendCoroutine, so cancelling the caller does not end
        // the wait. The wait ends only when the SDK calls onError or onProvided.
        return suspendCoroutine { continuation ->
            britetixDevice.stopAudioStreaming(object : Callback<Boolean> {
                override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                    continuation.resume(Result.Error("Error when stopping audio streaming: ${britetixError.name}"))
                }

                override fun onProvided(success: Boolean) {
                    val result = if (success) Result.Success(Unit)
                    else Result.Error("Unknown error when stopping audio streaming")
                    continuation.resume(result)
                }
            })
        }
    }
}
