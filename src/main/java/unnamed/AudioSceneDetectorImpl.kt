/*
 * Turns a stream of 16-bit little-endian PCM bytes into scene states and, optionally, averaged
 * predictions. feed checks the incoming bytes and a ChunkBuffer collects them. Each full chunk is
 * pushed, without suspending, into a drop-oldest channel. One coroutine started by initialize
 * drains that channel through processChunk, which measures level, decodes, embeds, classifies,
 * smooths and emits. Results go to two StateFlows and to listener lists. The detector starts
 * disposed, so feed ignores input until initialize runs; initialize disposes any earlier run
 * first, so calling it again restarts cleanly.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers

/**
 * smootherFactory is called once per initialize, so each run gets a fresh smoother.
 * dispatcherContext plus a new SupervisorJob forms the scope of each run.
 */
internal class AudioSceneDetectorImpl(
    private val embedder: Embedder,
    private val classifier: MomentClassifier,
    private val timestampSource: TimestampSource,
    private val logger: SceneLoggerContract,
    private val smootherFactory: () -> Smoother = { WindowedSelector() },
    private val dispatcherContext: CoroutineContext = Dispatchers.Default
) : SceneDetector {

    // These per-run fields stay null until initialize and are replaced on every restart.
    private var chunkChannel: Channel<ByteArray>? = null
    private var chunkBuffer: ChunkBuffer? = null
    private var history: FrameHistory? = null
    private var smoother: Smoother? = null
    private var scope: CoroutineScope? = null
    private var processingJob: Job? = null
    private var predictionsEnabled: Boolean = false
    private var config: SceneConfig? = null
    // Counts trySend failures within one run; initialize resets it to 0.
    private var droppedChunks: Int = 0

    private val stateFlow = MutableStateFlow<SceneState>(SceneState.Idle)
    private val stateView: StateFlow<SceneState> = stateFlow.asStateFlow()

    private val predictionFlow = MutableStateFlow<PredictionResult?>(null)
    private val predictionView: StateFlow<PredictionResult?> = predictionFlow.asStateFlow()

    private val stateListeners: MutableList<(SceneState) -> Unit> = mutableListOf()
    private val predictionListeners: MutableList<(PredictionResult?) -> Unit> = mutableListOf()
    // Starts true, so dispose is a no-op and feed drops input until initialize clears it.
    private var disposed: Boolean = true

    val state: StateFlow<SceneState>
        get() = stateView

    override suspend fun initialize(config: SceneConfig, enablePredictions: Boolean) {
        // On the first call this returns at once. On later calls it cancels the old job and scope
        // and also clears every registered listener, so observers must register again after a
        // restart.
        dispose()

        disposed = false

        this.config = config
        predictionsEnabled = enablePredictions
        droppedChunks = 0
        history = null

        emitState(SceneState.Idle)
        publishResult(null)

        // When the buffer is full, the oldest queued chunk is discarded so the newest one gets in,
        // and the producer never waits.
        chunkChannel = Channel(capacity = Channel.BUFFERED, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        // The ChunkBuffer calls feedChunk synchronously whenever it holds a full chunk of the size
        // the embedder expects.
        chunkBuffer = ChunkBuffer(samplesPerChunk = embedder.samplesPerChunk()) { samples -> feedChunk(samples) }
        smoother = smootherFactory()
        val newScope = CoroutineScope(dispatcherContext + SupervisorJob())
        scope = newScope

        startProcessing(newScope)
        logger.log(LogLevel.INFO, "AudioSceneDetectorImpl initialized")
    }

    override suspend fun emit(value: ByteArray) = feed(value)

    suspend fun feed(pcm16: ByteArray) {
        if (disposed) return
        if (pcm16.isEmpty()) {
            logger.log(LogLevel.WARN, "Empty audio chunk received")
            return
        }
        // Each sample needs two bytes, so an odd-length array is rejected whole and nothing from
        // it is appended.
        if (pcm16.size % 2 != 0) {
            logger.log(LogLevel.WARN, "Malformed audio chunk dropped: odd byte count (${pcm16.size})")
            return
        }

        val buffer = chunkBuffer ?: return
        buffer.append(pcm16)

        // Opportunistically notify silence updates for UI responsiveness
        // Skip if currently in SceneChanged or SceneError state (don't override real data)
        if (state.value !is SceneState.SceneChanged && state.value !is SceneState.SceneError) {
            // Only a partly filled buffer (strictly between 0 and 1) produces an interim
            // SilenceState, so an empty or exactly full buffer emits nothing here.
            val normalized = buffer.fillRatio().coerceIn(0f, 1f)
            if (normalized > 0f && normalized < 1f) {
                emitState(SceneState.SilenceState(normalized))
            }
        }

        // Samples are buffered inside [buffer]; when a full chunk is ready it is
        // handed to [feedChunk], which pushes it to the channel.
    }

    /**
     * Sends a complete chunk to the processing channel without suspending;
     * a failed send is counted and logged.
     */
    private fun feedChunk(samples: ByteArray) {
        val channel = chunkChannel ?: return
        // trySend never suspends, which lets feedChunk run inside the non-suspending ChunkBuffer
        // callback.
        val result = channel.trySend(samples)
        if (result.isFailure) {
            val droppedCount = ++droppedChunks
            logger.log(LogLevel.WARN, "Audio sample dropped (channel full); total dropped = $droppedCount")
        }
    }

    /**
     * Drains the chunk channel and performs inference for each buffer.
     * Processing stops at the first error.
     */
    private fun startProcessing(scope: CoroutineScope) {
        // A single consumer handles chunks strictly in channel order, one at a time.
        processingJob = scope.launch {
            val channel = chunkChannel ?: return@launch

            for (samples in channel) {
                // Closing the channel in dispose also ends this loop; this check stops it at the
                // next chunk already queued.
                if (disposed) break
                try {
                    processChunk(samples)
                } catch (e: Throwable) {
                    // Cancellation is rethrown so that dispose can still stop the job instead of
                    // having it logged as a failure.
                    if (e is CancellationException) throw e
                    logger.log(LogLevel.ERROR, "Processing error", e)
                    // Emit error state to UI (avoid rethrowing to prevent coroutine crash)
                    emitState(SceneState.SceneError("Processing failed: ${e.message}", e))
                    // The job ends after the first failure, so no further chunks are processed
                    // until initialize starts a new run.
                    break
                }
            }
        }
    }

    /**
     * Processes a single audio chunk: PCM → RMS → embed → classify → smooth → emit state.
     * Suspends while [embedder] runs inference.
     */
    private suspend fun processChunk(pcmChunk: ByteArray) {
        // The level is measured on the raw bytes, before they are decoded to floats.
        val rms = LevelMeter.measure(pcmChunk)
        val pcmFloat = decodePcm(pcmChunk)
        val framesMut = embedder.embed(pcmFloat)
        val frames = framesMut

        // Step 3: Update frame history.
        val config = this.config
        if (config != null) {
            // appendFrame receives a null history on the first chunk of a run.
            history = config.appendFrame(history, frames)
        }

        // Step 4: Classify / smooth the new window
        val flatScores = frames.toScoreArray()
        val smoother = this.smoother
        // The smoother counts as active once it has committed a scene; only then does the energy
        // gate apply.
        val isSmootherActive = smoother?.committed() != null

        val classification = classifier.classify(flatScores)
        val moments = classification.moments
        // Example: energy 0.03 with a committed scene is below 0.05, so the smoother gets an empty
        // list. Before the first commit, the same chunk's moments still count.
        val shouldSuppress = isSmootherActive && classification.energy < ENERGY_GATE
        val triads = if (shouldSuppress) emptyList() else moments
        val contributorsPerFrame = collectContributors(triads, isSmootherActive)
        // Smoothers that implement SmootherListener also receive the per-frame contributor lists
        // built from the history.
        if (smoother is SmootherListener) {
            smoother.updateWithContributors(triads, contributorsPerFrame)
        } else {
            smoother?.update(triads)
        }

        // Step 5: Smooth with history; use threshold-aware committed output.
        val committed = this.smoother?.committed()
        logMomentContributors(frames, moments, committed)

        // Step 6: Timestamp for this chunk.
        val timestampProvider = timestampSource.now().toEpochMilliseconds()

        // Step 7: Emit SceneChanged only if the smoother has a committed scene.
        if (committed != null) {
            // The state carries the unsuppressed moments even when the smoother was fed an empty
            // list.
            emitState(
                SceneState.SceneChanged(
                    scene = committed,
                    triads = moments,
                    audioLevel = rms,
                    timestamp = timestampProvider
                )
            )
        } else {
            // On startup or low-confidence segments, surface a neutral state.
            emitState(SceneState.SilenceState(1f))
        }

        // Step 8: Produce a prediction once enough history is collected.
        if (predictionsEnabled) {
            val history = this.history
            // history stays null when config is null, so predictions need a config and at least
            // config.chunkSize stored frames.
            if (history != null && config != null && history.frames.size >= config.chunkSize) {
                val averaged = averageFrames(history)
                // averageFrames returns null when the frames disagree in length, and then no
                // prediction is published.
                if (averaged != null) {
                    val prediction = PredictionResult(
                        moments = averaged,
                        timestamp = timestampProvider
                    )
                    publishResult(prediction)
                }
            }
        }
    }

    /**
     * Decodes PCM int16 to float32: [-1, 1]
     */
    private fun decodePcm(pcm16: ByteArray): FloatArray {
        // Bytes are read as little-endian pairs. Example: 0x00,0x80 gives 32768, which becomes
        // -32768 and then -1.0; 0xFF,0x7F gives 32767, about 0.99997. The output therefore lies in
        // [-1, 1).
        val size = pcm16.size / 2
        val result = FloatArray(size)
        for (i in 0 until size) {
            val lsb = pcm16[i * 2].toInt() and 0xFF
            val msb = pcm16[i * 2 + 1].toInt() and 0xFF
            val sampleInt16 = (msb shl 8) or lsb
            val sampleInt16Signed = if (sampleInt16 >= 32768) sampleInt16 - 65536 else sampleInt16
            result[i] = sampleInt16Signed.toFloat() / 32768f
        }
        return result
    }

    /**
     * Publishes the state and notifies state listeners.
     */
    private fun emitState(newState: SceneState) {
        stateFlow.value = newState
        // Iterating over a copy lets a listener release itself during the call without disturbing
        // the loop.
        stateListeners.toList().forEach { listener ->
            try {
                listener(newState)
            } catch (_: Throwable) {
                // Ignore listener errors
            }
        }
    }

    /**
     * Publishes a prediction result and notifies prediction listeners.
     */
    private fun publishResult(prediction: PredictionResult?) {
        // Like emitState, this notifies a copied list, so listeners may release themselves while
        // being called.
        predictionFlow.value = prediction
        predictionListeners.toList().forEach { listener ->
            try {
                listener(prediction)
            } catch (_: Throwable) {
                // Ignore listener errors
            }
        }
    }

    /**
     * Averages frames in FrameHistory to get a single vector, sorted by descending score.
     */
    private fun averageFrames(history: FrameHistory): List<WeightedValue>? {
        // Labels come from the first frame, and every frame must have the same length.
        if (history.frames.isEmpty()) return null
        val firstSize = history.frames.first().size
        if (firstSize == 0) return null

        val sums = FloatArray(firstSize)
        history.frames.forEach { frame ->
            if (frame.size != firstSize) return null
            for (i in frame.indices) {
                sums[i] += frame[i].score
            }
        }

        // Example: scores [0.2, 0.6] and [0.4, 0.2] sum to [0.6, 0.8], divide by 2 to [0.3, 0.4],
        // and sort with the second label first.
        val count = history.frames.size.toFloat()
        return sums.mapIndexed { index, sum ->
            val label = history.frames.first()[index].label
            WeightedValue(label, sum / count)
        }.sortedByDescending { it.score }
    }

    // Re-classifies every stored frame, applies the same energy gate, and drops frames left with
    // no moments. If none remain, or there is no history, the current triads become the only
    // entry; empty triads give an empty list.
    private fun collectContributors(
        committedTriads: List<MomentScore>,
        isSmootherActive: Boolean
    ): List<List<MomentScore>> {
        val history = this.history
        if (history != null && history.frames.isNotEmpty()) {
            return history.frames.mapNotNull { frame ->
                val classification = classifier.classify(frame.toScoreArray())
                val suppressFrame = isSmootherActive && classification.energy < ENERGY_GATE
                val frameTriads = if (suppressFrame) emptyList() else classification.moments
                frameTriads.ifEmpty { null }
            }.ifEmpty {
                if (committedTriads.isNotEmpty()) listOf(committedTriads) else emptyList()
            }
        }
        return if (committedTriads.isEmpty()) emptyList() else listOf(committedTriads)
    }

    private fun logMomentContributors(
        frames: List<WeightedValue>,
        committedTriads: List<MomentScore>,
        committed: SceneLabel?
    ) {
        // Contributor logging only happens in runs with predictions enabled and asks the
        // classifier for its top 5 contributors.
        if (!predictionsEnabled) return

        val topMapped = classifier.topContributors(frames, 5)
        if (topMapped.isEmpty()) return

        val committedMomentIds = committedTriads.joinToString(", ") { score ->
            "${score.moment.name}=${roundTo3(score.probability)}"
        }

        val topMappedText = topMapped.joinToString("; ") { contributor ->
            "${contributor.moment.name}:${contributor.label}(id=${contributor.id},p=${roundTo3(contributor.probability)})"
        }

        logger.log(
            LogLevel.DEBUG,
            "[TEMP][MomentContributors] committed=${committed?.name ?: "null"} moments=[$committedMomentIds] topMapped=[$topMappedText]"
        )
    }

    /**
     * Formats a value rounded to three decimals.
     */
    private fun roundTo3(value: Float): String = ((value * 1000f).roundToInt() / 1000f).toString()

    // The first call happens synchronously on the caller's thread, outside the try used by
    // emitState, so an exception from it reaches the caller.
    override fun observeState(listener: (SceneState) -> Unit): Releasable {
        stateListeners.add(listener)
        // Immediately back-fill with current state
        listener(stateFlow.value)
        return Releasable { stateListeners.remove(listener) }
    }

    override fun cancel() {
        dispose()
    }

    // This is idempotent. Idle and a null prediction are emitted before the listener lists are
    // cleared, so observers see the final reset.
    override fun dispose() {
        if (disposed) return
        disposed = true

        processingJob?.cancel()
        scope?.cancel()
        chunkChannel?.close()
        chunkBuffer?.clear()
        history = null
        smoother?.reset()

        emitState(SceneState.Idle)
        publishResult(null)

        stateListeners.clear()
        predictionListeners.clear()

        logger.log(LogLevel.INFO, "AudioSceneDetectorImpl disposed")
    }

    companion object {
        /**
         * Compared against classification.energy for the current chunk and for each history frame
         * whenever a scene is committed.
         */
        internal const val ENERGY_GATE = 0.05f
    }

}
