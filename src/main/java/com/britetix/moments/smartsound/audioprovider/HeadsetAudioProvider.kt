/*
 * Streams audio from a headset device through its streaming handler and forwards each PCM chunk as
 * a fresh byte array to the data listener. A sampling strategy must be set before startSampling;
 * setting it also builds a CattlePoke whose restart callback stops streaming and starts sampling
 * again. Each incoming chunk calls resetPoking, and start and stop switch poking on and off around
 * the streaming calls. State becomes Recording only after a successful start, and returns to Idle
 * in stopSampling's launched coroutine or in the restart callback.
 */
package com.britetix.moments.smartsound.audioprovider

import com.britetix.moments.jabralib.connections.BritetixSdkException
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.streaming.AnnotatedPcmData
import com.britetix.moments.jabralib.headset.streaming.Status
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.util.log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HeadsetAudioProvider(
    private val device: Device,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : AudioProvider {
    override var state: AudioProvider.State = AudioProvider.State.Idle
    /**
     * Rebuilt on each setAudioSamplingStrategy call with the strategy's samplingInterval as
     * minInterval, so it stays null until a strategy is set.
     */
    private var cattlePoke: CattlePoke? = null
    private var samplingStrategy: SamplingStrategy? = null
    private var audioDataListener: (ByteArray, isFirstChunkOfClip: Boolean) -> Unit = { _, _ -> }
    private var errorListener: (Result.Error) -> Unit = {}
    private var processedFrameCount: Int = 0
    private var sampledChunkCount: Long = 0
    private var sampledByteCount: Long = 0

    override fun setAudioDataListener(listener: (ByteArray, Boolean) -> Unit) {
        audioDataListener = listener
    }

    override fun setAudioSamplingStrategy(samplingStrategy: SamplingStrategy) {
        this.samplingStrategy = samplingStrategy
        // The restart path mirrors stopSampling, but it stops streaming inline and then re-enters
        // startSampling, which re-registers listeners and resets the counters.
        cattlePoke =
            CattlePoke(
                pleaseRestartRecording = {
                    this.log("Restarting audio streaming")
                    cattlePoke?.stopPoking()
                    device.streamingHandler.stopAudioStreaming()
                    state = AudioProvider.State.Idle
                    startSampling()
                },
                minInterval = samplingStrategy.samplingInterval,
            )
    }

    override fun setStreamingErrorListener(listener: (Result.Error) -> Unit) {
        errorListener = listener
    }

    override suspend fun startSampling(): Result<Unit> {
        log("startSampling()")

        val samplingStrategy = this.samplingStrategy
        if (samplingStrategy == null) {
            log("No sampling strategy found, quitting")
            return Result.Error("No sampling strategy found")
        }

        // Listeners are registered on every start, so a restart through CattlePoke binds them
        // again before streaming resumes.
        device.streamingHandler.setAudioStreamingListener(
            ::onDataSampled,
            ::onStatusChanged,
            ::onStreamingError,
        )

        // Counters restart at zero, so the log cadence below counts from the first chunk of each
        // session.
        processedFrameCount = 0
        sampledChunkCount = 0
        sampledByteCount = 0

        // Poking starts before the streaming call and is not stopped here if that call fails.
        cattlePoke?.startPoking()

        return device.streamingHandler
            .startAudioStreaming(samplingStrategy.recordingDuration, samplingStrategy.samplingInterval)
            .also { result ->
                if (result is Result.Success) {
                    state = AudioProvider.State.Recording
                }
            }
    }

    override fun stopSampling() {
        log("stopSampling()")

        cattlePoke?.stopPoking()
        // Stopping runs asynchronously on the dispatcher, so state may still read Recording right
        // after stopSampling returns.
        CoroutineScope(dispatcher).launch {
            device.streamingHandler.stopAudioStreaming()
            state = AudioProvider.State.Idle
        }
    }

    private fun onDataSampled(annotatedPcmData: AnnotatedPcmData) {
        // Every delivered chunk calls resetPoking while streaming continues.
        cattlePoke?.resetPoking()

        if (annotatedPcmData.isStartOfClip) {
            processedFrameCount = 0
        }

        val pcmBuffer = annotatedPcmData.pcm
        // Copies only the bytes between the buffer's position and limit, which advances the
        // position; with position 0 and limit 640 this yields a 640-byte array.
        val totalBytes = pcmBuffer.remaining()
        val resultingByteArray = ByteArray(totalBytes)
        pcmBuffer.get(resultingByteArray)
        // A gap of 20_000 or more is reported as a clip start even when the SDK did not flag one,
        // so 19_999 is not but 20_000 is.
        val isStartOfClip = annotatedPcmData.isStartOfClip || annotatedPcmData.gap >= 20_000L

        log("onDataSampled(isStartOfClip: $isStartOfClip)")
        sampledChunkCount += 1
        sampledByteCount += totalBytes
        // Logs on the first chunk, every twentieth chunk (20, 40, ...) and every effective clip
        // start, to limit log volume.
        if (sampledChunkCount % 20L == 0L || sampledChunkCount == 1L || isStartOfClip) {
            log(
                "[SSC] Headset sampled chunks=$sampledChunkCount bytes=$sampledByteCount " +
                    "chunkBytes=$totalBytes sdkStart=${annotatedPcmData.isStartOfClip} " +
                    "gap=${annotatedPcmData.gap} effectiveStart=$isStartOfClip",
            )
        }

        audioDataListener(resultingByteArray, isStartOfClip)
    }

    private fun onStatusChanged(status: Status) {
        log("onStatusChanged(status: $status)")
    }

    private fun onStreamingError(britetixError: BritetixSdkException?) {
        log("onStreamingError(britetixError: ${britetixError?.message ?: "Unknown error"})")
        // A null error still reaches the listener, carrying the message "Unknown error".
        errorListener(Result.Error(britetixError?.message ?: "Unknown error"))
    }
}
