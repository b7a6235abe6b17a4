/*
 * Wraps an audio scene detector: startDetection builds it through the factory and subscribes to
 * its events, onRecordedAudioAvailable queues each chunk for emission while Running, and
 * stopDetection unsubscribes, disposes it and clears the counters. Scene changes go to the debug
 * recorder and the listener; silence levels and errors are only logged.
 */
package com.britetix.moments.smartsound.scenedetector

import android.content.Context
import com.britetix.moments.ui.util.log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.DetectorConfig
import unnamed.AudioSceneDetector
import unnamed.SceneDetectorFactory
import unnamed.SceneState
import unnamed.Subscription

class SceneDetectorImpl(
    private val context: Context,
    private val debugRecorder: SceneDetectorDebugRecorder? = null,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val detectorFactory: suspend (Context) -> AudioSceneDetector =
        { appContext -> SceneDetectorFactory.create(appContext.applicationContext) }
) : SceneDetector {
    override var state: SceneDetector.State = SceneDetector.State.Idle
        private set

    // Runs emit coroutines one at a time; SupervisorJob keeps a failed child from cancelling the
    // scope.
    private val scope = CoroutineScope(SupervisorJob() + dispatcher.limitedParallelism(1))
    private var detector: AudioSceneDetector? = null
    private var stateSubscription: Subscription? = null
    private val emitMutex = Mutex()
    private var emittedChunkCount = 0L
    private var emittedByteCount = 0L
    // -1 means nothing has been logged yet, so the next silence event always logs.
    private var lastBufferingBucket = -1
    private var lastEmitLogChunkBucket = -1L

    // The cast holds because handleDetectorEvent only invokes the listener for SceneChanged; the
    // default then discards the result.
    private var detectionResultListener: (SceneState) -> Unit = { result ->
        acceptDetectionResult(result as SceneState.SceneChanged)
    }

    override fun setDetectionResultListener(listener: (SceneState) -> Unit) {
        detectionResultListener = listener
    }

    override suspend fun startDetection() {
        log("Start detection")

        // A repeated start while Running returns early, so no duplicate subscription is made.
        if (state == SceneDetector.State.Running) return

        // stopDetection nulls the detector, so each start after a stop builds and starts a fresh
        // one.
        if (detector == null) {
            log("[SSC] Creating scene detector")
            detector = detectorFactory(context).also {
                it.start(DetectorConfig(), false)
            }
            emittedChunkCount = 0L
            emittedByteCount = 0L
            lastEmitLogChunkBucket = -1L
        }

        // Cancel any earlier subscription first so events are not delivered twice.
        stateSubscription?.cancel()
        stateSubscription = detector?.subscribe { detectionResult ->
            handleDetectorEvent(detectionResult)
        }
        log("[SSC] Detector state subscription active")

        debugRecorder?.onDetectionStarted()

        // Set last, so audio arriving during setup is dropped by the Running check.
        state = SceneDetector.State.Running
    }

    override suspend fun stopDetection() {
        log("Stop detection")

        debugRecorder?.onDetectionStopped()
        stateSubscription?.cancel()
        stateSubscription = null
        detector?.dispose()
        detector = null
        lastBufferingBucket = -1
        emittedChunkCount = 0L
        emittedByteCount = 0L
        lastEmitLogChunkBucket = -1L
        state = SceneDetector.State.Stopped
    }

    private fun acceptDetectionResult(detectionResult: SceneState.SceneChanged) {
        // No-op by default.
    }

    override fun onRecordedAudioAvailable(audioData: ByteArray) {
        // The recorder only sees chunks that pass this Running check.
        if (state != SceneDetector.State.Running) return
        debugRecorder?.onAudioDataAvailable(audioData)
        // Captured now so the queued coroutine never rereads the field that stopDetection nulls.
        val currentDetector = detector ?: return
        scope.launch {
            try {
                emitMutex.withLock {
                    emittedChunkCount += 1
                    emittedByteCount += audioData.size
                    // Logs once per 20 chunks: chunk 1 is group 0 and logs, chunks 2 to 19 stay
                    // quiet, and chunk 20 starts group 1 and logs.
                    val emitLogBucket = emittedChunkCount / 20
                    if (emitLogBucket != lastEmitLogChunkBucket) {
                        lastEmitLogChunkBucket = emitLogBucket
                        log(
                            "[SSC] Detector fed chunks=$emittedChunkCount " +
                                "bytes=$emittedByteCount lastChunkBytes=${audioData.size}"
                        )
                    }
                    currentDetector.emit(audioData)
                }
            } catch (t: Throwable) {
                // Failures are logged and swallowed, so later chunks are still fed.
                log("Failed to feed audio to scene detector: ${t.message}")
            }
        }
    }

    private fun handleDetectorEvent(detectionResult: SceneState) {
        when (detectionResult) {
            is SceneState.SceneChanged -> {
                // Reset so the first silence event after a scene change logs again.
                lastBufferingBucket = -1
                log(
                    "[SSC] Detector result " +
                        "moment=${detectionResult.moment} " +
                        "volumeDbfs=${detectionResult.volumeDbfs} " +
                        "scores=${detectionResult.scores.take(3)}"
                )
                debugRecorder?.onDetectionResult(detectionResult)
                detectionResultListener(detectionResult)
            }
            is SceneState.SilenceState -> {
                // Tenths, clamped: level 0.37 gives bucket 3 and logs 37%, while level 1.2 clamps
                // to 10; levels in an already logged bucket stay quiet.
                val bucket = (detectionResult.level * 10).toInt().coerceIn(0, 10)
                if (bucket != lastBufferingBucket) {
                    lastBufferingBucket = bucket
                    val percent = (detectionResult.level * 100).toInt()
                    log("[SSC] Detector buffering $percent%")
                }
            }
            is SceneState.SceneError -> {
                log("[SSC] Detector error: ${detectionResult.error}")
            }
        }
    }
}
