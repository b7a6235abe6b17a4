/*
 * Contract for device-specific streaming: register the three callbacks, then start and stop
 * streaming as suspend calls that each report their outcome as a Result<Unit>.
 */
package com.britetix.moments.jabralib.headset.streaming

import com.britetix.moments.jabralib.connections.BritetixSdkException
import com.britetix.moments.jabralib.util.Result

interface StreamingHandler {

    fun setAudioStreamingListener(
        onDataSampled: (AnnotatedPcmData) -> Unit,
        onStatusChanged: (Status) -> Unit,
        onError: (BritetixSdkException) -> Unit
    )

    suspend fun startAudioStreaming(recordingDuration: Long, samplingInterval: Long): Result<Unit>
    suspend fun stopAudioStreaming(): Result<Unit>
}
