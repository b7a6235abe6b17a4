/*
 * Defines a common contract for audio sources that deliver PCM chunks to a listener, flagging
 * chunks that begin a clip, under a configurable sampling strategy with start/stop control.
 */
package com.britetix.moments.smartsound.audioprovider

import com.britetix.moments.jabralib.util.Result

interface AudioProvider {
    var state: State

    fun setAudioDataListener(listener: (ByteArray, isFirstChunkOfClip: Boolean) -> Unit)
    fun setAudioSamplingStrategy(samplingStrategy: SamplingStrategy)
    fun setStreamingErrorListener(listener: (Result.Error) -> Unit)
    suspend fun startSampling(): Result<Unit>
    fun stopSampling()

    sealed class State {
        object Recording : State()
        object Idle : State()
    }
}
