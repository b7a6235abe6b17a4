/*
 * Streaming handler for devices without audio streaming. Listener registration does nothing, so
 * none of the callbacks ever fires. Start and stop always return Result.Error wrapping an
 * UnsupportedException.
 */
package com.britetix.moments.jabralib.headset.streaming

import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.connections.BritetixSdkException
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

class GaiaDeviceStreamingHandler(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : StreamingHandler {

    override fun setAudioStreamingListener(
        onDataSampled: (AnnotatedPcmData) -> Unit,
        onStatusChanged: (Status) -> Unit,
        onError: (BritetixSdkException) -> Unit
    ) {
    }

    /**
     * This still switches to the dispatcher, which is Dispatchers.IO by default, before returning
     * the error.
     */
    override suspend fun startAudioStreaming(
        recordingDuration: Long,
        samplingInterval: Long
    ): Result<Unit> = withContext(dispatcher) {
        Result.Error(UnsupportedException())
    }

    override suspend fun stopAudioStreaming(): Result<Unit> = withContext(dispatcher) {
        Result.Error(UnsupportedException())
    }
}
