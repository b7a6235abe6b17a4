/*
 * Plays an asset sound once on a single MediaPlayer and reports the end of playback through the
 * callback given to play. play resumes the existing player when the file name matches. Otherwise
 * it releases that player, then builds and prepares a new one whose prepared listener attaches the
 * completion handler and starts playback. On completion, stop releases the player before the
 * callback runs.
 */
package com.britetix.moments.util.soundplayer

import android.media.MediaPlayer
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.moments.utils.log

class SoundPlayerImpl : SoundPlayer {
    private var firstPlayer: MediaPlayer? = null
    private var currentSoundFile: SoundFile? = null
    private var onFinishedPlayBack: () -> Unit = {}

    override fun play(soundFile: SoundFile, onFinishedPlayBack: () -> Unit) {
        // Replaced on every call, even when resuming, so only the latest callback fires on
        // completion.
        this.onFinishedPlayBack = onFinishedPlayBack
        firstPlayer?.let { mp -> if (mp.isPlaying) mp.pause() }
        // Matches by fileName only. After stop has nulled firstPlayer, even the same file is
        // reloaded from the start.
        if (currentSoundFile == null || soundFile.fileName != currentSoundFile?.fileName || firstPlayer == null) {
            currentSoundFile = soundFile
            firstPlayer?.release()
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
    }

    override fun isPlaying(): Boolean {
        return try {
            firstPlayer?.isPlaying ?: false
        } catch (e: IllegalStateException) {
            false
        }
    }

    private val onCompletionListener =
        object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer) {
                // stop releases and clears firstPlayer, so the next play of this file prepares a
                // new player.
                stop()
                onFinishedPlayBack()
            }
        }

    private fun createFirstPlayer() {
        firstPlayer =
            createMediaPlayer(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(mp: MediaPlayer) {
                    mp.setOnCompletionListener(onCompletionListener)
                    mp.start()
                }
            })

        try {
            // Only IllegalStateException is caught here; the prepared listener, not this method,
            // starts playback.
            firstPlayer?.prepare()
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
            } finally {
                // finally closes the asset descriptor whether or not setDataSource threw.
                afd.close()
            }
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
                // true tells MediaPlayer the error is handled, so onCompletion and the caller's
                // callback are not triggered by it.
                return true
            }
        }

    private fun tryToRecover() {
        // Reset and re-init to try to recover
        firstPlayer?.reset()
        // Rebuilds from currentSoundFile, which play has already set, so playback restarts from
        // the beginning.
        createFirstPlayer()
    }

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

    /**
     * Only the two documented what codes get names; anything else reads Unknown error.
     */
    private fun parseWhat(errorCode: Int): String {
        return when (errorCode) {
            MediaPlayer.MEDIA_ERROR_UNKNOWN -> "MEDIA_ERROR_UNKNOWN"
            MediaPlayer.MEDIA_ERROR_SERVER_DIED -> "MEDIA_ERROR_SERVER_DIED"
            else -> "Unknown error"
        }
    }
}
