/*
 * Streaming handler for SDK-backed devices that forwards every call to a StreamingProxy. Listener
 * registration passes straight through on the caller's thread. Start and stop run on the injected
 * dispatcher, which is Dispatchers.IO unless another is given, and return whatever Result the
 * proxy produces.
 */
package com.britetix.moments.jabralib.headset.streaming

import com.britetix.moments.jabralib.connections.BritetixSdkException
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

class BritetixDeviceStreamingHandler(
    private val proxy: StreamingProxy,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : StreamingHandler {

    override fun setAudioStreamingListener(
        onDataSampled: (AnnotatedPcmData) -> Unit,
        onStatusChanged: (Status) -> Unit,
        onError: (BritetixSdkException) -> Unit
    ) {
        proxy.setAudioStreamingListener(onDataSampled, onStatusChanged, onError)
    }

    override suspend fun startAudioStreaming(
        recordingDuration: Long,
        samplingInterval: Long
    ): Result<Unit> = withContext(dispatcher) {
        proxy.startAudioStreaming(recordingDuration, samplingInterval)
    }

    /**
     * Uses the same dispatcher switch as start, and suspends there until the proxy's stop call
     * returns its Result.
     */
    override suspend fun stopAudioStreaming(): Result<Unit> = withContext(dispatcher) {
        proxy.stopAudioStreaming()
    }
}
