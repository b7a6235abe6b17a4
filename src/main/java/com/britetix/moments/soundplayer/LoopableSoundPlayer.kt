/*
 * Loops an asset sound without gaps by keeping two MediaPlayers on the same file, with the second
 * chained behind the first through setNextMediaPlayer. When the first completes, the second is
 * promoted and a new follower is prepared, so the chain continues. Replaying the same file resumes
 * the existing player, while a different file rebuilds both. Errors reset the players and rebuild
 * the chain, and an optional fade-in runs whenever the first player starts.
 */
package com.britetix.moments.soundplayer

import android.media.MediaPlayer
import android.media.MediaPlayer.MEDIA_ERROR_SERVER_DIED
import android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.util.log

class LoopableSoundPlayer(fadeInEffect: Boolean = false) : SoundPlayer {

    private var firstPlayer: MediaPlayer? = null
    private var secondPlayer: MediaPlayer? = null
    private var currentSoundFile: SoundFile? = null
    private val effect = if (fadeInEffect) MediaPlayerFadeInEffect(FADE_IN_DURATION_MS) else null
    private val onCompletionListener = MediaPlayer.OnCompletionListener { onCompletion(it) }
    private val errorListener = MediaPlayer.OnErrorListener { mp, what, extra -> onError(mp, what, extra) }

    override fun isPlaying(): Boolean {
        // MediaPlayer.isPlaying throws IllegalStateException in some states, such as after
        // release; that case reports false.
        try {
            val player = firstPlayer ?: return false
            return player.isPlaying
        } catch (e: IllegalStateException) {
        }
        return false
    }

    override fun pause() {
        effect?.stopFadeIn()
        firstPlayer?.pause()
    }

    override fun play(soundFile: SoundFile, onFinishedPlayBack: () -> Unit) {
        firstPlayer?.let { if (it.isPlaying) it.pause() }
        val currentFile = currentSoundFile
        // Resumes only when the same file name is requested and a player exists; e.g. play(a),
        // pause, play(a) continues where it paused with a fade, while play(b) rebuilds both
        // players.
        if (currentFile != null && soundFile.fileName == currentFile.fileName && firstPlayer != null) {
            effect?.fadeInPlayer(firstPlayer!!)
            firstPlayer?.start()
        } else {
            effect?.stopFadeIn()
            firstPlayer?.release()
            secondPlayer?.release()
            currentSoundFile = soundFile
            createFirstPlayer()
        }
    }

    override fun stop() {
        firstPlayer?.stop()
        firstPlayer?.release()
        firstPlayer = null

        secondPlayer?.stop()
        secondPlayer?.release()
        secondPlayer = null
    }

    private fun onSecondPlayerPrepared(mp: MediaPlayer) {
        // The follower is rewound so it starts from the beginning when chained, and the completion
        // listener is attached only here, once a prepared follower exists.
        mp.seekTo(0)
        firstPlayer?.setNextMediaPlayer(secondPlayer)
        firstPlayer?.setOnCompletionListener(onCompletionListener)
    }

    private fun onFirstPlayerPrepared(mp: MediaPlayer) {
        effect?.fadeInPlayer(mp)
        mp.start()
    }

    private fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        log("MediaPlayer error - what: ${parseWhat(what)} extra: ${parseExtra(extra)}")
        tryToRecover()
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true
    }

    private fun createFirstPlayer() {
        firstPlayer = createMediaPlayer { onFirstPlayerPrepared(it) }
        try {
            firstPlayer?.prepare()
        } catch (e: IllegalStateException) {
            log("Prepare async called in illegal state: ${e.message}")
        }
        createNextMediaPlayer()
    }

    private fun createMediaPlayer(onPreparedListener: MediaPlayer.OnPreparedListener): MediaPlayer? {
        // The descriptor can be closed in finally because MediaPlayer no longer needs it once
        // setDataSource returns; a failed setDataSource is only logged.
        val assetFileDescriptor = MomentsApp.context.assets.openFd(currentSoundFile!!.location())
        val mediaPlayer = MediaPlayer()
        mediaPlayer.setOnErrorListener(errorListener)
        try {
            mediaPlayer.setDataSource(
                assetFileDescriptor.fileDescriptor,
                assetFileDescriptor.startOffset,
                assetFileDescriptor.length
            )
        } catch (e: Exception) {
            log("Exception during setDataSource(): ${e.message}")
        } finally {
            assetFileDescriptor.close()
        }

        mediaPlayer.setOnPreparedListener(onPreparedListener)
        return mediaPlayer
    }

    private fun createNextMediaPlayer() {
        secondPlayer = createMediaPlayer { onSecondPlayerPrepared(it) }
        try {
            secondPlayer?.prepare()
        } catch (e: IllegalStateException) {
            log("Prepare async called in illegal state: ${e.message}")
        }
    }

    private fun onCompletion(mediaPlayer: MediaPlayer) {
        effect?.stopFadeIn()
        // The new follower's prepared callback chains it behind the promoted player and gives that
        // player the completion listener, which keeps the loop going.
        firstPlayer = secondPlayer
        createNextMediaPlayer()
        mediaPlayer.release()
    }

    /**
     * Maps the error's extra code to a readable name for the log; unmatched codes read as Unknown
     * error.
     */
    private fun parseExtra(code: Int): String {
        return when (code) {
            MediaPlayer.MEDIA_ERROR_IO -> {
                "MEDIA_ERROR_IO"
            }
            MediaPlayer.MEDIA_ERROR_MALFORMED -> {
                "MEDIA_ERROR_MALFORMED"
            }
            MediaPlayer.MEDIA_ERROR_SYSTEM -> {
                "low level system error"
            }
            MediaPlayer.MEDIA_ERROR_TIMED_OUT -> {
                "MEDIA_ERROR_TIMED_OUT"
            }
            MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> {
                "MEDIA_ERROR_UNSUPPORTED"
            }
            else -> {
                "Unknown error"
            }
        }
    }

    private fun parseWhat(code: Int): String {
        return when (code) {
            MEDIA_ERROR_SERVER_DIED -> {
                "MEDIA_ERROR_SERVER_DIED"
            }
            MEDIA_ERROR_UNKNOWN -> {
                "MEDIA_ERROR_UNKNOWN"
            }
            else -> {
                "Unknown error"
            }
        }
    }

    private fun tryToRecover() {
        effect?.stopFadeIn()
        firstPlayer?.reset()
        secondPlayer?.reset()
        // Rebuilds from currentSoundFile, so recovery replays the current file from its start with
        // a new follower.
        createFirstPlayer()
    }

    companion object {
        /**
         * Length of the fade applied on each start of the first player when fade-in is enabled.
         */
        private const val FADE_IN_DURATION_MS = 1500L
    }
}
