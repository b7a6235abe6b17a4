package com.britetix.moments.alexalib.audio.recording

import android.media.AudioRecord

/**
 * Recording runs over an SCO link. The recorder is handed over only after the link is up and the
 * start cue has played.
 */
interface AudioRecorder {
    interface Callback {
        // Called on main thread
        fun recorderProvided(audioRecord: AudioRecord)

        fun recorderStopped()

        fun recordError()
    }

    /**
     * Start audio recording and provide the AudioRecord object to the provided callback.
     */
    fun startRecording(callback: Callback)

    /**
     * Stop the recording but keep the AudioRecorder object. It can be used to start another recording.
     *
     * If a runnable is provided, it will be run when the SCO connection has been disconnected.
     *
     * @param withError Whether to play the audio cue for success or error
     * @param onAudioDisconnected run once the SCO connection is disconnected
     */
    fun stopRecording(onAudioDisconnected: Runnable?, withError: Boolean)

    fun onDestroy()
}
