package com.britetix.moments.jabralib.headset.streaming

import com.britetix.moments.jabralib.connections.BritetixSdkException
import com.britetix.moments.jabralib.util.Result

/**
 * Adapter over the SDK callbacks. BritetixDeviceStreamingHandler forwards to it, adding only the
 * dispatcher switch.
 */
interface StreamingProxy {

    fun setAudioStreamingListener(
        onDataSampled: (AnnotatedPcmData) -> Unit,
        onStatusChanged: (Status) -> Unit,
        onError: (BritetixSdkException) -> Unit
    )

    suspend fun startAudioStreaming(recordingDuration: Long, samplingInterval: Long): Result<Unit>
    suspend fun stopAudioStreaming(): Result<Unit>
}
