/*
 * Forwards audio streaming calls to a StreamingProxy. Listener registration passes straight
 * through on the caller's thread, while start and stop are suspending calls moved onto a coroutine
 * dispatcher.
 */
package com.britetix.moments.jabralib.headset.streaming

import com.britetix.moments.jabralib.connections.BritetixSdkException
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceStreamingHandler(
    private val proxy: StreamingProxy,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : StreamingHandler {
    /**
     * Not wrapped in withContext, so registration takes effect before the call returns, on
     * whatever thread calls it.
     */
    override fun setAudioStreamingListener(
        onDataSampled: (AnnotatedPcmData) -> Unit,
        onStatusChanged: (Status) -> Unit,
        onError: (BritetixSdkException) -> Unit
    ) = proxy.setAudioStreamingListener(onDataSampled, onStatusChanged, onError)

    /**
     * Suspends the caller while the proxy call runs on the injected dispatcher (Dispatchers.IO
     * unless another is passed), then returns the proxy's Result unchanged.
     */
    override suspend fun startAudioStreaming(
        recordingDuration: Long,
        samplingInterval: Long
    ): Result<Unit> =
        withContext(dispatcher) { proxy.startAudioStreaming(recordingDuration, samplingInterval) }

    override suspend fun stopAudioStreaming(): Result<Unit> =
        withContext(dispatcher) { proxy.stopAudioStreaming() }
}
