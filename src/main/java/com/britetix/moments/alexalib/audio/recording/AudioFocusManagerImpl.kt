/*
 * Tracks Android audio focus for two uses, media playback and voice capture, and passes each focus
 * change on to registered listeners. The request methods build an AudioFocusRequest on API 26 and
 * later, or use the legacy stream call below that. A granted result is fed straight into
 * onAudioFocusChange, so listeners hear of the gain at once. The release methods post an abandon
 * step to the main looper, optionally 2000 ms later. Any later request cancels pending releases
 * first. Listeners are notified in reverse order of registration.
 */
package com.britetix.moments.alexalib.audio.recording

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.britetix.moments.alexalib.util.log

class AudioFocusManagerImpl(private val audioManager: AudioManager) :
    AudioFocusManager, AudioManager.OnAudioFocusChangeListener {

    /**
     * Wraps a main-looper Handler and remembers each posted Runnable, so that pending ones can be
     * cancelled together before they run.
     */
    private class ClearableHandler {

        private val handler = Handler(Looper.getMainLooper())
        private val runnables = ArrayList<Runnable>()

        /**
         * Cancels every remembered Runnable that is still queued; removeCallbacks does not affect
         * ones that already ran.
         */
        fun clearRunnables() {
            runnables.forEach { handler.removeCallbacks(it) }
        }

        fun postDelayed(runnable: Runnable, delay: Int) {
            runnables.add(runnable)
            handler.postDelayed(runnable, delay.toLong())
        }
    }

    private val handler = ClearableHandler()
    private val listeners = ArrayList<AudioFocusManager.Listener>()

    /**
     * Milliseconds, since postDelayed reads its delay in ms.
     */
    private val FOCUS_RELEASE_DELAY = 2000

    private var playbackFocusRequest: AudioFocusRequest? = null

    private var voiceFocusRequest: AudioFocusRequest? = null

    override fun addListener(listener: AudioFocusManager.Listener) {
        // Duplicate adds are ignored, so each listener is notified at most once per change.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        log(this, "onAudioFocusChange: focusLevel = ${focusChangeAsString(focusChange)}")
        // Values not named in either branch, such as AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK, are only
        // logged and reach no listener.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> updateListeners(gainedFocus = false, focusChange = focusChange)

            AudioManager.AUDIOFOCUS_GAIN,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE -> updateListeners(gainedFocus = true, focusChange = focusChange)
        }
    }

    /**
     * Notifies the listeners of focus changes.
     *
     * @param gainedFocus  `true` signals gained focus or
     * `false` signals lost focus.
     */
    private fun updateListeners(gainedFocus: Boolean, focusChange: Int) {
        // Walking from the last index down means a listener that removes itself inside its
        // callback does not shift any listener still waiting to be called.
        var i = listeners.size - 1
        while (i >= 0) {
            if (gainedFocus) {
                listeners[i].onAudioFocusGained(focusChange)
            } else {
                listeners[i].onAudioFocusLost(focusChange)
            }
            i--
        }
    }

    /**
     * Remove an AudioFocusListener from the list - if not found, nothing
     * will happen.
     *
     * @param listener `AudioFocusListener` to remove from the list.
     */
    override fun removeListener(listener: AudioFocusManager.Listener) {
        listeners.remove(listener)
    }

    override fun requestAudioFocusForPlayback() {
        log(this, "Requesting audio focus for playback")

        // A release posted earlier is cancelled here, so it cannot abandon the focus this call is
        // about to take. For example, a release with delay at t=0 followed by a request at t=1.5 s
        // leaves focus held.
        handler.clearRunnables()

        val results: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mPlaybackAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            // AUDIOFOCUS_GAIN asks for focus with no set end. Because delayed gain is accepted,
            // the call may return AUDIOFOCUS_REQUEST_DELAYED, and the gain then arrives later
            // through onAudioFocusChange on the main looper. The request is kept so that the
            // release can abandon the same object.
            playbackFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setOnAudioFocusChangeListener(this, Handler(Looper.getMainLooper()))
                    .setAudioAttributes(mPlaybackAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setWillPauseWhenDucked(true)
                    .build()
            results = audioManager.requestAudioFocus(playbackFocusRequest!!)
        } else {
            results = audioManager.requestAudioFocus(this, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN)
        }

        // Only an immediate grant is reported here; a failed or delayed result notifies nobody
        // now.
        if (results == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    override fun requestAudioFocusForVoice() {
        log(this, "Requesting audio focus for voice")

        handler.clearRunnables()

        val results: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mPlaybackAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_ASSISTANT)
                    .setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                    .build()
            // Transient exclusive focus asks other apps to stay silent rather than duck. The
            // request is kept in voiceFocusRequest for releaseAudioFocusForVoice.
            voiceFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
                    .setOnAudioFocusChangeListener(this, Handler(Looper.getMainLooper()))
                    .setAudioAttributes(mPlaybackAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setWillPauseWhenDucked(true)
                    .build()
            results = audioManager.requestAudioFocus(voiceFocusRequest!!)
        } else {
            results = audioManager.requestAudioFocus(this, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
        }

        if (results == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // Listeners receive AUDIOFOCUS_GAIN here, not the transient exclusive type that was
            // requested.
            onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    override fun releaseAudioFocusForPlayback(withDelay: Boolean) {
        log(this, "Releasing audio focus for playback")

        // The abandon step goes through the handler even with no delay. It therefore runs after
        // the current main-thread message, and a request made before then can still cancel it.
        handler.postDelayed(object : Runnable {
            override fun run() {
                val results = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // This return leaves only run(): on API 26+ with no request built yet, nothing
                    // is abandoned and no listener is told.
                    playbackFocusRequest ?: return

                    audioManager.abandonAudioFocusRequest(playbackFocusRequest!!)
                } else {
                    // A bare this would name the anonymous Runnable, so the outer instance is
                    // named to match the listener registered on older APIs. The legacy call is
                    // keyed by that listener.
                    audioManager.abandonAudioFocus(this@AudioFocusManagerImpl)
                }

                // A granted abandon is reported to listeners as a full AUDIOFOCUS_LOSS.
                if (results == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
                }
            }
        }, if (withDelay) FOCUS_RELEASE_DELAY else 0)
    }

    override fun releaseAudioFocusForVoice(withDelay: Boolean) {
        log(this, "Releasing audio focus for voice")

        handler.postDelayed(object : Runnable {
            override fun run() {
                val results = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    voiceFocusRequest ?: return

                    audioManager.abandonAudioFocusRequest(voiceFocusRequest!!)
                } else {
                    audioManager.abandonAudioFocus(this@AudioFocusManagerImpl)
                }

                if (results == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    // This is the same AUDIOFOCUS_LOSS report as for playback, so listeners cannot
                    // tell which use was released.
                    onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
                }
            }
        }, if (withDelay) FOCUS_RELEASE_DELAY else 0)
    }

    /**
     * Used only for the log line in onAudioFocusChange; any other value prints Unknown.
     */
    private fun focusChangeAsString(focusChange: Int) = when (focusChange) {
        AudioManager.AUDIOFOCUS_GAIN -> "AUDIOFOCUS_GAIN"
        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> "AUDIOFOCUS_GAIN_TRANSIENT"
        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE -> "AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE"
        AudioManager.AUDIOFOCUS_LOSS -> "AUDIOFOCUS_LOSS"
        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> "AUDIOFOCUS_LOSS_TRANSIENT"
        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK"
        else -> "Unknown"
    }
}
