/*
 * Captures 16 kHz mono 16-bit microphone audio and passes it chunk by chunk to listener from an IO
 * coroutine. startRecording checks the record permission, starts an AudioRecord, sets state to
 * Recording and launches a read loop. stopRecording sets Idle, cancels the job and releases the
 * recorder. The state field is the loop's only exit signal.
 */
package com.britetix.moments.smartsound.audioprovider

import android.Manifest
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.core.content.ContextCompat
import com.britetix.moments.app.MomentsApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PhoneAudioRecorder {

    companion object {
        private const val SAMPLE_RATE = 16000

        // Mono audio channel
        private const val CHANNELS = AudioFormat.CHANNEL_IN_MONO
        private const val AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT
        private const val BYTES_PER_SAMPLE = 2
        /**
         * Bytes read per chunk: 1024 bytes hold 512 samples, which at 16000 Hz is 32 ms of audio.
         */
        private const val BUFFER_SIZE = 1024
        /**
         * Sentinel for lastAudioSentTimeStamp meaning no chunk has been delivered since the last
         * start.
         */
        private const val FIRST_RECORDING_IN_SESSION = -1L
    }

    sealed class State {
        object Idle : State()
        object Recording : State()
    }

    var listener: ((audio: ByteArray, timedOut: Boolean) -> Unit) = ::discardAudio
    var state: State = State.Idle

    private var audioRecorder: AudioRecord? = null
    private var job: Job? = null
    private var lastAudioSentTimeStamp = FIRST_RECORDING_IN_SESSION

    fun startRecording() {
        // Without the permission this returns silently, so state is left unchanged and the
        // listener is never called.
        if (ContextCompat.checkSelfPermission(
                MomentsApp.Companion.context,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_DENIED
        ) return
        audioRecorder = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            SAMPLE_RATE,
            CHANNELS,
            AUDIO_ENCODING,
            BUFFER_SIZE * BYTES_PER_SAMPLE
        )
        state = State.Recording
        lastAudioSentTimeStamp = FIRST_RECORDING_IN_SESSION
        audioRecorder?.startRecording()

        job = CoroutineScope(Dispatchers.IO).launch {
            // One array is reused for every read, so each listener call gets the same array, and
            // the next read overwrites its contents.
            val byteArray = ByteArray(BUFFER_SIZE)
            while (state == State.Recording) {
                audioRecorder?.read(byteArray, 0, BUFFER_SIZE)
                // timedOut marks the start of a clip: it is true on the first chunk after a start,
                // and when 20 s or more passed since the previous chunk was delivered.
                val twentySecondsHavePassed = if (lastAudioSentTimeStamp == FIRST_RECORDING_IN_SESSION) {
                    true
                } else {
                    System.currentTimeMillis() - lastAudioSentTimeStamp >= 20_000L
                }
                listener.invoke(byteArray, twentySecondsHavePassed)
                lastAudioSentTimeStamp = System.currentTimeMillis()
            }
        }
    }

    private fun discardAudio(audio: ByteArray, timedOut: Boolean) {
        //noop
    }

    fun stopRecording() {
        // Setting Idle first lets the loop exit at its next check; cancel alone does not stop it,
        // since the loop has no suspension point.
        state = State.Idle
        job?.cancel()
        job = null
        audioRecorder?.stop()
        audioRecorder?.release()
        audioRecorder = null
    }
}
