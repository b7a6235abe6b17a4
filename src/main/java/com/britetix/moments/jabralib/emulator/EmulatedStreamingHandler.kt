/*
 * Logs every streaming call. The listener callbacks are not kept, so no samples, status changes or
 * errors are ever delivered.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.connections.BritetixSdkException
import com.britetix.moments.jabralib.headset.streaming.AnnotatedPcmData
import com.britetix.moments.jabralib.headset.streaming.Status
import com.britetix.moments.jabralib.headset.streaming.StreamingHandler
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log

internal class EmulatedStreamingHandler : StreamingHandler {
    override fun setAudioStreamingListener(
        onDataSampled: (AnnotatedPcmData) -> Unit,
        onStatusChanged: (Status) -> Unit,
        onError: (BritetixSdkException) -> Unit,
    ) {
        log("setAudioStreamingListener()")
    }

    /**
     * Both durations are ignored. Start and stop each answer with an error after logging, so the
     * caller's error path runs on every attempt.
     */
    override suspend fun startAudioStreaming(
        recordingDuration: Long,
        samplingInterval: Long,
    ): Result<Unit> {
        log("startAudioStreaming()")
        return Result.Error(NotEmulatedException())
    }

    override suspend fun stopAudioStreaming(): Result<Unit> {
        log("stopAudioStreaming()")
        return Result.Error(NotEmulatedException())
    }
}
