/*
 * Runs one native detection engine through a small state machine. init loads the config and
 * registers a message callback, then sets Idle. startDetection sets Running and starts the
 * blocking run() on an IO coroutine. handleRecordedAudio feeds audio bytes only while Running, and
 * stopDetectionAndDestroy ends input, destroys the engine and drops it. smileJniLock serialises
 * config, audio writes and end of input. smileRunLock is held for the whole of run(), so destroy
 * waits for run() to return. Results come back as JSON messages, which are converted and passed to
 * the listener on the main thread.
 */
package com.britetix.moments.audeeringlib

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

open class SmileJNIHandler(
    private val smileConfig: SmileJNIConfig,
    private val convertFromJson: (String) -> DetectionResult,
    val detectionResultListener: (DetectionResult) -> Unit
) {

    companion object {
        /**
         * Component name that both audio writes and the end-of-input signal target.
         */
        private const val AUDIO_SOURCE_NAME: String = "waveIn"
    }

    private val runJob = Job()
    /**
     * The run() coroutine is a child of runJob on the IO dispatcher, because run() blocks its
     * thread.
     */
    private val runContext = runJob + Dispatchers.IO

    /**
     * Volatile because state is written and read from caller, IO and main threads. The outer
     * checks run without a lock, so the write path checks again under the lock.
     */
    @Volatile
    var state: SmileRecordingState = SmileRecordingState.Uninitialized

    /**
     * Set to null after destroy, so any later ?. call does nothing.
     */
    private var smileJNI: SmileJNI? = SmileJNI()

    private val smileRunLock = Any()
    private val smileJniLock = Any()
    private val tag = "SmileJNIHandler@${hashCode()}"

    fun init() {
        smileJNI?.let { smile ->
            synchronized(smileJniLock) {
                tag.log("loadConfig")
                smile.loadConfig(smileConfig.configFilePath, smileConfig.parameters)
                // Detection results arrive as JSON; the payload in "custData" is delivered on the main thread.
                smile.setExternalMessageInterfaceCallback(
                    "extMsgInterface",
                    SmileJNI.SmileMessageListener { text ->
                        val json = JSONObject(text)
                        val resultText = json.getString("custData")
                        // Each message gets a new Main scope that is not tied to runJob, and
                        // convertFromJson also runs there on the main thread.
                        CoroutineScope(Dispatchers.Main).launch {
                            detectionResultListener(
                                convertFromJson(resultText)
                            )
                        }
                    }
                )
            }
            // Idle is set only when an engine exists.
            state = SmileRecordingState.Idle
        }
    }

    fun handleRecordedAudio(buffer: ByteArray) {
        when (state) {
            SmileRecordingState.Running -> {
                synchronized(smileJniLock) {
                    // stopDetectionAndDestroy sets Destroyed before it takes smileJniLock. A write
                    // that passed the outer check but waited for the lock is dropped here instead
                    // of arriving after end of input.
                    if (state == SmileRecordingState.Running) {
                        smileJNI?.writeDataToExternalAudioSource(AUDIO_SOURCE_NAME, buffer)
                        tag.log("handled data")
                    }
                }
            }
            SmileRecordingState.Uninitialized,
            SmileRecordingState.Idle,
            SmileRecordingState.Paused,
            SmileRecordingState.Destroyed -> {
                tag.log("Cannot handleRecordedAudio(), state = $state")
            }
        }
    }

    fun startDetection() {
        when (state) {
            SmileRecordingState.Idle -> {
                // Running is set before the launch, so a second call is turned away even before
                // run() starts.
                state = SmileRecordingState.Running
                CoroutineScope(runContext).launch {
                    tag.log("start lock")
                    synchronized(smileRunLock) {
                        tag.log("run")
                        smileJNI?.run()
                        tag.log("run returned")
                    }
                }
            }
            SmileRecordingState.Uninitialized,
            SmileRecordingState.Running,
            SmileRecordingState.Paused,
            SmileRecordingState.Destroyed -> {
                tag.log("Cannot startDetection(), state = $state")
            }
        }
    }

    /**
     * Only a Running handler is torn down. From Idle or any other state it only logs, and the
     * engine is not destroyed.
     */
    suspend fun stopDetectionAndDestroy() {
        withContext(Dispatchers.IO) {
            when (state) {
                SmileRecordingState.Running -> {
                    // Setting Destroyed first stops new audio writes.
                    state = SmileRecordingState.Destroyed
                    tag.log("end of input lock")
                    synchronized(smileJniLock) {
                        tag.log("end of input")
                        smileJNI?.setEndOfInputForExternalAudioSource(
                            AUDIO_SOURCE_NAME
                        )
                        tag.log("end of input done")
                    }
                    tag.log("destroy lock")
                    // The run coroutine holds smileRunLock until run() returns, so destroy runs
                    // only after run() has finished following the end-of-input signal.
                    synchronized(smileRunLock) {
                        tag.log("destroy")
                        smileJNI?.destroy()
                        tag.log("destroyed")
                        smileJNI = null
                    }
                }
                SmileRecordingState.Uninitialized,
                SmileRecordingState.Idle,
                SmileRecordingState.Paused,
                SmileRecordingState.Destroyed -> {
                    tag.log("Cannot stopDetectionAndDestroy(), state = $state")
                }
            }
        }
    }
}
