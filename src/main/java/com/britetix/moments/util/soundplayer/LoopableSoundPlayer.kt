/*
 * Loops one asset sound without gaps by chaining two MediaPlayer instances through
 * setNextMediaPlayer. play either resumes the existing chain for the same file name or tears it
 * down and builds a new one. Once the second player is prepared, it is linked as the next player
 * of the first. On each completion the second player becomes the first, and a fresh second player
 * is prepared.
 */
package com.britetix.moments.util.soundplayer

import android.media.MediaPlayer
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.moments.utils.log

class LoopableSoundPlayer : SoundPlayer {
    private var currentSoundFile: SoundFile? = null
    private var firstPlayer: MediaPlayer? = null
    private var secondPlayer: MediaPlayer? = null

    override fun play(soundFile: SoundFile, onFinishedPlayBack: () -> Unit) {
        firstPlayer?.let { mp -> if (mp.isPlaying) mp.pause() }
        // Only fileName is compared, so a file with the same name in another folder resumes the
        // current player instead of loading the new one.
        if (currentSoundFile == null || soundFile.fileName != currentSoundFile?.fileName || firstPlayer == null) {
            currentSoundFile = soundFile
            firstPlayer?.release()
            secondPlayer?.release()
            // Both old players are released first. currentSoundFile must be set before
            // createFirstPlayer because createMediaPlayer reads it.
            createFirstPlayer()
        } else {
            firstPlayer?.start()
        }
    }

    override fun pause() {
        firstPlayer?.let { mp -> mp.pause() }
    }

    override fun stop() {
        firstPlayer?.let { mp -> mp.stop() }
        firstPlayer?.release()
        firstPlayer = null
        secondPlayer?.let { mp -> mp.stop() }
        secondPlayer?.release()
        secondPlayer = null
    }

    override fun isPlaying(): Boolean {
        // A player in an invalid state throws from isPlaying, and that is reported as not playing.
        return try {
            firstPlayer?.isPlaying ?: false
        } catch (e: IllegalStateException) {
            false
        }
    }

    private val onCompletionListener =
        MediaPlayer.OnCompletionListener { mp ->
            firstPlayer = secondPlayer
            // firstPlayer is reassigned before this call so that the new second player's prepared
            // listener links itself to the player that is now playing.
            createNextMediaPlayer()
            mp.release()
        }

    private fun createFirstPlayer() {
        firstPlayer =
            createMediaPlayer(MediaPlayer.OnPreparedListener { mp ->
                mp.start()
            })
        try {
            firstPlayer?.prepare()
        } catch (e: IllegalStateException) {
            log("Prepare async called in illegal state: ${e.message}")
        }
        createNextMediaPlayer()
    }

    private fun createNextMediaPlayer() {
        secondPlayer =
            createMediaPlayer(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(mp: MediaPlayer) {
                    // Rewinds the standby player, then chains it after firstPlayer and attaches
                    // the completion listener that rotates the pair.
                    mp.seekTo(0)
                    firstPlayer?.setNextMediaPlayer(secondPlayer)
                    firstPlayer?.setOnCompletionListener(onCompletionListener)
                }
            })
        try {
            secondPlayer?.prepare()
        } catch (e: IllegalStateException) {
            log("Prepare async called in illegal state: ${e.message}")
        }
    }

    private fun createMediaPlayer(onPreparedListener: MediaPlayer.OnPreparedListener): MediaPlayer {
        val afd =
            MomentsApp.context.assets.openFd(
                currentSoundFile!!.location(),
            )
        return MediaPlayer().apply {
            setOnErrorListener(errorListener)
            try {
                setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            } catch (e: Exception) {
                log("Exception during setDataSource(): ${e.message}")
            }
            // Runs whether or not setDataSource failed, because any Exception from that call is
            // caught just above.
            afd.close()
            setOnPreparedListener(onPreparedListener)
        }
    }

    private val errorListener =
        object : MediaPlayer.OnErrorListener {
            override fun onError(
                mp: MediaPlayer?,
                what: Int,
                extra: Int,
            ): Boolean {
                log("MediaPlayer error - what: ${parseWhat(what)} extra: ${parseExtra(extra)}")
                tryToRecover()
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener for it.
                return true
            }
        }

    private fun tryToRecover() {
        // Reset and re-init to try to recover
        firstPlayer?.reset()
        secondPlayer?.reset()
        // Recovery rebuilds the pair from currentSoundFile, which restarts the loop from the
        // beginning.
        createFirstPlayer()
    }

    /**
     * Maps known extra codes to names; any other value, including vendor codes, becomes Unknown
     * error.
     */
    private fun parseExtra(errorCode: Int): String {
        return when (errorCode) {
            MediaPlayer.MEDIA_ERROR_SYSTEM -> "low level system error"
            MediaPlayer.MEDIA_ERROR_TIMED_OUT -> "MEDIA_ERROR_TIMED_OUT"
            MediaPlayer.MEDIA_ERROR_IO -> "MEDIA_ERROR_IO"
            MediaPlayer.MEDIA_ERROR_MALFORMED -> "MEDIA_ERROR_MALFORMED"
            MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> "MEDIA_ERROR_UNSUPPORTED"
            else -> "Unknown error"
        }
    }

    private fun parseWhat(errorCode: Int): String {
        return when (errorCode) {
            MediaPlayer.MEDIA_ERROR_UNKNOWN -> "MEDIA_ERROR_UNKNOWN"
            MediaPlayer.MEDIA_ERROR_SERVER_DIED -> "MEDIA_ERROR_SERVER_DIED"
            else -> "Unknown error"
        }
    }
}
