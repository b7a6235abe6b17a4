/*
 * Audio chunks go into one buffer, and the first chunk after a reset stamps the time. Start and
 * stop clear that buffer. A result takes the buffer and the stamp and clears them under the
 * audioBuffer lock, then writes the audio outside the lock. The new snapshot goes into a bounded
 * deque, and its copy is taken under the separate entries lock.
 */
package com.britetix.moments.smartsound.verification

import com.britetix.moments.smartsound.momentdetector.SceneDetectionDebugData
import com.britetix.moments.smartsound.scenedetector.SceneDetectorDebugRecorder
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import unnamed.SceneState

/**
 * Keeps the audio fed to the scene detector since the last result. Each result writes that audio
 * and the last [SceneDetectorDebugRecorder.LOG_BUFFER_SIZE] snapshots (as JSON lines) through the
 * file recorder.
 */
class SceneDetectorDebugRecorderImpl(
    private val gson: Gson,
    private val logEntryFileRecorder: LogEntryFileRecorder<SceneDetectionDebugData>,
) : SceneDetectorDebugRecorder {
    private val entries = ArrayDeque<SceneDetectionDebugData>()
    private val audioBuffer = ByteArrayOutputStream()
    /**
     * This stays null while the buffer is empty and is set by the first chunk after any reset.
     */
    private var timeOfFirstAudioSample: LocalDateTime? = null

    /**
     * The copy is made under the entries lock, so a reader never iterates the deque while a result
     * is changing it.
     */
    override val latestDebugData: List<SceneDetectionDebugData>
        get() = synchronized(entries) { entries.toList() }

    override fun onDetectionStarted() {
        synchronized(audioBuffer) {
            audioBuffer.reset()
            timeOfFirstAudioSample = null
        }
    }

    override fun onDetectionStopped() {
        synchronized(audioBuffer) {
            audioBuffer.reset()
            timeOfFirstAudioSample = null
        }
    }

    override fun onAudioDataAvailable(audioData: ByteArray) {
        synchronized(audioBuffer) {
            if (timeOfFirstAudioSample == null) timeOfFirstAudioSample = LocalDateTime.now()
            audioBuffer.write(audioData)
        }
    }

    override fun onDetectionResult(result: SceneState.SceneChanged) {
        val audio: ByteArray
        val firstSample: LocalDateTime
        synchronized(audioBuffer) {
            audio = audioBuffer.toByteArray()
            // If no audio came in since the last reset, the stamp falls back to now and an empty
            // byte array is passed on.
            firstSample = timeOfFirstAudioSample ?: LocalDateTime.now()
            audioBuffer.reset()
            timeOfFirstAudioSample = null
        }
        val time = firstSample.format(DateTimeFormatter.ISO_DATE_TIME)
        // The name carries the first sample's time to the millisecond, in the FILE_TIME pattern.
        val audioFilePath = "audio_${firstSample.format(FILE_TIME)}.pcm"
        // Storage I/O happens outside both locks, so incoming audio is not held up while files are
        // written.
        logEntryFileRecorder.write(audioFilePath, audio)
        val data = SceneDetectionDebugData(
            timeOfFirstAudioSample = time,
            selectedSceneName = result.moment.name,
            classifications = result.scores.associate { it.moment.name to it.confidence },
            classifierDetectionData = result,
            audioBufferFilePath = audioFilePath,
        )
        val snapshot = synchronized(entries) {
            entries.addLast(data)
            // This keeps at most LOG_BUFFER_SIZE entries: with a size of 3, a fourth result drops
            // the oldest.
            while (entries.size > SceneDetectorDebugRecorder.LOG_BUFFER_SIZE) entries.removeFirst()
            entries.toList()
        }
        // The recorder gets the whole kept window, one JSON object per line, not just the new
        // entry.
        logEntryFileRecorder.record(LOG_FILE_NAME, snapshot) { gson.toJson(it) }
    }

    private companion object {
        const val LOG_FILE_NAME = "scene_detections.jsonl"
        val FILE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss_SSS")
    }
}
