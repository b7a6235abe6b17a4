/*
 * Polls AudioManager.isMusicActive every ten seconds on the main looper and passes each result to
 * the single stored callback. The first check runs one interval after listening starts.
 */
package com.britetix.moments.jabralib.headset.headdetectionproblem

import android.media.AudioManager
import android.os.Handler
import android.os.Looper

class MusicPlaybackListener(private val audioManager: AudioManager) {
    private val handler = Handler(Looper.getMainLooper())
    private var callback: (Boolean) -> Unit = { }

    private val checkMusicPlaying = object : Runnable {
        override fun run() {
            callback.invoke(audioManager.isMusicActive)
            handler.postDelayed(this, POLLING_TIME)
        }
    }

    fun listenToMusicPlaying(musicPlayingCallback: (Boolean) -> Unit) {
        callback = musicPlayingCallback
        handler.postDelayed(checkMusicPlaying, POLLING_TIME)
    }

    fun stopListeningToMusicPlaying() {
        callback = { }
        // A null token removes every pending runnable on this handler, which ends the
        // self-reposting poll.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        private const val POLLING_TIME = 10000L
        fun create(audioManager: AudioManager?): MusicPlaybackListener? =
                audioManager?.let { MusicPlaybackListener(audioManager) }
    }
}
