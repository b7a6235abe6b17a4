/*
 * Drives one voice capture session over an SCO link, with audio cues played around it.
 * startRecording moves STOPPED to REQUESTED, lets the RecordingManager agree, then asks for SCO.
 * onScoConnected turns REQUESTED into RECORDING, builds an AudioRecord and plays the start cue on
 * a worker thread. Only when the cue is done is the recorder started and handed to the caller on
 * the main thread. stopRecording acts only while RECORDING: it plays a stop or error cue, releases
 * the recorder and disconnects SCO after the cue. onScoDisconnected then runs the stored runnable
 * or tells the caller that recording stopped.
 */
package com.britetix.moments.alexalib.audio.recording

import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.britetix.moments.R
import com.britetix.moments.alexalib.util.loge
import com.britetix.moments.alexalib.util.log
import com.britetix.moments.alexalib.util.safeLet
import java.io.DataInputStream
import java.io.FileNotFoundException
import java.io.IOException
import unnamed.fail

@Suppress("ImplicitNullableNothingType", "NAME_SHADOWING")
class AudioRecordManager(
    private val scoConnectionManager: ScoConnectionManager,
    private val appContext: Context,
    private val recordingManager: RecordingManager
) : AudioRecorder,
    ScoConnectionListener {

    /**
     * REQUESTED means waiting for SCO. Only onScoConnected moves to RECORDING, and only
     * stopRecording or releaseAudioRecord return to STOPPED.
     */
    enum class AudioRecordState {
        REQUESTED,
        RECORDING,
        STOPPED
    }

    interface Callback<T> {
        fun success(value: T)
        fun error(error: String)
    }

    interface AudioTrackCompletedCallback {
        fun onTrackCompleted()
    }

    interface RecordingManager {
        fun onStartRecording(started: Callback<Boolean>)
        fun onStopRecording(stopped: Callback<Boolean>)
        fun onScoConnected()
        fun onScoDisconnected()
    }

    companion object {
        private const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO
        private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
        private const val AUDIO_TRACK_SAMPLE_RATE = 16000 // Alexa audio cue sample rate
        /**
         * Tried in this order by initAudioRecord, so 16000 Hz is used whenever the device accepts
         * it.
         */
        private val SAMPLE_RATES = intArrayOf(AUDIO_TRACK_SAMPLE_RATE, 8000, 11025, 22050, 44100)

        private fun streamRawToTrack(
            minSize: Int,
            thiz: AudioRecordManager,
            audioTrack: Int,
            completionHandler: AudioTrackCompletedCallback?
        ) {
            // At 16000 Hz mono 16-bit each sample takes 2 bytes, so one second of cue is 32000
            // bytes, read here minSize bytes at a time.
            val s = ByteArray(minSize)

            try {
                val inputStream = thiz.appContext.resources.openRawResource(audioTrack)
                val dataInputStream = DataInputStream(inputStream)

                // play() is called before any data is written; in stream mode each write hands a
                // chunk to the playing track.
                thiz.track?.play()

                while (true) {
                    val read = dataInputStream.read(s, 0, minSize)
                    // read returns -1 at end of stream; a short read is written with its actual
                    // length.
                    if (read < 0) {
                        break
                    }
                    thiz.track?.write(s, 0, read)
                }
            } catch (ex: FileNotFoundException) {
                loge(thiz, "Audio track not found", ex)
            } catch (ex: IOException) {
                loge(thiz, "Audio track playback failed", ex)
            }

            // Reached even after a caught IOException, so the cleanup and completion below still
            // run.
            log(thiz, "Alexa audio cue played")

            thiz.track?.let {
                // An uninitialised track is left alone, and the field is not cleared.
                if (it.state == AudioTrack.STATE_UNINITIALIZED) {
                    return@let
                }

                if (it.playState != AudioTrack.PLAYSTATE_STOPPED) {
                    try {
                        it.stop()
                    } catch (ex: IllegalStateException) {
                    }
                }
                it.release()

                // Cleared inside the caller's lock, so no later code reaches a released track
                // through this field.
                thiz.track = null
            }
            completionHandler?.let {
                // Posted to the main looper, so completion callbacks do not run on the streaming
                // thread.
                thiz.uiHandler.post { it.onTrackCompleted() }
            }
        }
    }

    private var audioRecordCallback: AudioRecorder.Callback? = null
    /**
     * Main-thread handler used for cue completion and for the SCO disconnect after a cue.
     */
    private val uiHandler: Handler = Handler(Looper.getMainLooper())

    private var track: AudioTrack? = null

    private var recorder: AudioRecord? = null
    private var state: AudioRecordState = AudioRecordState.STOPPED
    /**
     * Runnable from stopRecording, run and cleared on the next SCO disconnect.
     */
    private var onAudioRecordStopped: Runnable? = null

    init {
        // Registered at construction, so SCO events reach this object before the first
        // startRecording.
        scoConnectionManager.setScoConnectionListener(this)
    }

    private fun initAudioRecord() {
        var minBufferSize = -1

        // The first rate with a valid minimum buffer size wins, and the recorder gets exactly that
        // minimum. ERROR or ERROR_BAD_VALUE means the device rejects that rate.
        for (audioSampleRate in SAMPLE_RATES) {
            minBufferSize = AudioRecord.getMinBufferSize(audioSampleRate, CHANNEL_CONFIG, AUDIO_FORMAT)
            if (minBufferSize != AudioRecord.ERROR && minBufferSize != AudioRecord.ERROR_BAD_VALUE) {
                recorder = AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    audioSampleRate,
                    CHANNEL_CONFIG,
                    AUDIO_FORMAT,
                    minBufferSize
                )

                return
            }
        }

        // Reached only when all five rates are rejected.
        fail("Failed to initialize audio recorder")
    }

    private fun playAudioTrack(file: Int, completionHandler: AudioTrackCompletedCallback?) {
        // The raw audio cue is streamed to the track on a background thread
        val bufferSize = AudioTrack.getMinBufferSize(AUDIO_TRACK_SAMPLE_RATE,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT)

        // Uses stream mode at 16000 Hz to match the raw cue data. The buffer is the track's own
        // minimum, and the same size is used as the read chunk.
        val newTrack = AudioTrack(AudioManager.STREAM_VOICE_CALL,
                AUDIO_TRACK_SAMPLE_RATE,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSize,
                AudioTrack.MODE_STREAM)

        // The lambda's this is the manager, so cues lock on it and play one at a time. A second
        // cue waits until the first track is released and cleared.
        Thread({
            synchronized(this) {
                track = newTrack
                streamRawToTrack(bufferSize, this, file, completionHandler)
            }
        }).start()
    }

    private fun releaseAudioRecord() {
        recorder?.stop()
        recorder?.release()
        recorder = null
        // Marking STOPPED here lets later state checks see that no session is active.
        state = AudioRecordState.STOPPED
    }

    override fun onDestroy() {
        // No-op
    }

    override fun onScoConnected() {
        // Ignored unless a start was requested, so an SCO link opened in any other state starts
        // nothing.
        if (state == AudioRecordState.REQUESTED) {
            state = AudioRecordState.RECORDING
            recordingManager.onScoConnected()
            // The recorder is built now but started only after the start cue has played, in the
            // callback below.
            initAudioRecord()
            playAudioTrack(R.raw.alexa_start_listening_sound_mono, object : AudioTrackCompletedCallback {
                override fun onTrackCompleted() {
                    // If stopRecording ran meanwhile, recorder and callback are null. The
                    // stopRecording call below then finds state STOPPED and only keeps any stored
                    // runnable.
                    if (safeLet(recorder, audioRecordCallback) { recorder, audioRecordCallback ->
                        recorder.startRecording()
                        audioRecordCallback.recorderProvided(recorder)
                    } == null) {
                        // recorder/callback not set - stop recording properly
                        stopRecording(null, true)
                    }
                }
            })
        }
    }

    override fun onScoDisconnected() {
        // A stored runnable takes priority. Without one, the caller is told through
        // recorderStopped, but only if a callback is still set, as when the link drops before
        // stopRecording has finished.
        onAudioRecordStopped?.run() ?: run {
            if (audioRecordCallback != null) {
                releaseAudioRecord()
                audioRecordCallback?.recorderStopped()
            }
        }

        // Cleared either way, so a runnable fires at most once.
        onAudioRecordStopped = null
    }

    override fun startRecording(callback: AudioRecorder.Callback) {
        // From STOPPED this becomes REQUESTED. While RECORDING the call is ignored; while
        // REQUESTED it replaces the callback and asks again.
        if (state == AudioRecordState.STOPPED) {
            state = AudioRecordState.REQUESTED
        }

        if (state != AudioRecordState.RECORDING) {
            audioRecordCallback = callback
            recordingManager.onStartRecording(object : Callback<Boolean> {
                override fun success(value: Boolean) {
                    scoConnectionManager.connectSco()
                }

                // On error nothing changes, so the state stays REQUESTED until a later attempt.
                override fun error(error: String) {}
            })
        }
    }

    override fun stopRecording(onAudioDisconnected: Runnable?, withError: Boolean) {
        // A null argument keeps a runnable stored by an earlier call. For example,
        // stopRecording(r, false) followed by stopRecording(null, true) still runs r on
        // disconnect.
        onAudioRecordStopped = onAudioDisconnected ?: onAudioRecordStopped
        // Outside RECORDING only the runnable is stored; a REQUESTED session is not stopped here.
        if (state == AudioRecordState.RECORDING) {
            state = AudioRecordState.STOPPED
            // Both outcomes stop the same way, so a failing RecordingManager cannot leave the
            // session running.
            recordingManager.onStopRecording(object : Callback<Boolean> {
                override fun success(value: Boolean) {
                    stopInternal(withError)
                }

                override fun error(error: String) {
                    stopInternal(withError)
                }
            })
        }
    }

    private fun stopInternal(withError: Boolean) {
        // withError picks the error cue over the stop cue. Either way, SCO is dropped only after
        // the cue finishes.
        if (withError) {
            playAudioTrack(R.raw.alexa_error_sound_mono, object : AudioTrackCompletedCallback {
                override fun onTrackCompleted() {
                    uiHandler.post { scoConnectionManager.disconnectSco() }
                }
            })
        } else {
            playAudioTrack(R.raw.alexa_stop_listening_sound_mono, object : AudioTrackCompletedCallback {
                override fun onTrackCompleted() {
                    uiHandler.post { scoConnectionManager.disconnectSco() }
                }
            })
        }

        // Runs right after the cue thread starts, so the recorder is released while the cue may
        // still be playing.
        releaseAudioRecord()
        audioRecordCallback = null // Set at start of recording
    }
}
