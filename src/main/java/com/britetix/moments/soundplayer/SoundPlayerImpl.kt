/*
 * Plays one asset sound at a time with a single MediaPlayer, rebuilt when the requested file
 * changes or no player exists. play() records the callback and file, and createMediaPlayer opens
 * the asset and wires the error and prepared listeners. startPlayback then attaches the completion
 * listener and starts. On completion the player is stopped and released before the caller's
 * callback runs, and on error it is reset and rebuilt for the same file.
 */
package com.britetix.moments.soundplayer

import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnErrorListener
import android.media.MediaPlayer.OnPreparedListener
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.util.log

class SoundPlayerImpl : SoundPlayer {

    private var firstPlayer: MediaPlayer? = null
    private var currentSoundFile: SoundFile? = null
    /**
     * Defaults to a no-op, so the completion listener can always invoke it.
     */
    private var onFinishedPlayBack: () -> Unit = this::emptyCallback

    private val onCompletionListener = OnCompletionListener {
        stop()
        onFinishedPlayBack.invoke()
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also fire the completion
     * listener.
     */
    private val errorListener = OnErrorListener { _, what, extra ->
        log("MediaPlayer error - what: ${parseWhat(what)} extra: ${parseExtra(extra)}")
        tryToRecover()
        true
    }

    private fun createFirstPlayer() {
        firstPlayer = createMediaPlayer { startPlayback(it) }
        try {
            firstPlayer?.prepare()
        } catch (e: IllegalStateException) {
            log("Prepare async called in illegal state: ${e.message}")
        }
    }

    private fun startPlayback(player: MediaPlayer) {
        player.setOnCompletionListener(onCompletionListener)
        player.start()
    }

    private fun parseWhat(what: Int): String =
        when (what) {
            MediaPlayer.MEDIA_ERROR_SERVER_DIED -> "MEDIA_ERROR_SERVER_DIED"
            MediaPlayer.MEDIA_ERROR_UNKNOWN -> "MEDIA_ERROR_UNKNOWN"
            else -> "Unknown error"
        }

    private fun parseExtra(extra: Int): String =
        when (extra) {
            MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> "MEDIA_ERROR_UNSUPPORTED"
            MediaPlayer.MEDIA_ERROR_MALFORMED -> "MEDIA_ERROR_MALFORMED"
            MediaPlayer.MEDIA_ERROR_IO -> "MEDIA_ERROR_IO"
            MediaPlayer.MEDIA_ERROR_TIMED_OUT -> "MEDIA_ERROR_TIMED_OUT"
            Integer.MIN_VALUE -> "low level system error"
            else -> "Unknown error"
        }

    private fun createMediaPlayer(onPreparedListener: OnPreparedListener): MediaPlayer {
        val assets = MomentsApp.context.assets
        // currentSoundFile must be set before this runs; play() assigns it before calling
        // createFirstPlayer.
        val fileDescriptor = assets.openFd(currentSoundFile!!.location())
        return MediaPlayer().apply {
            setOnErrorListener(errorListener)
            try {
                // An asset descriptor can point into a larger file, so offset and length bound the
                // sound's bytes. The descriptor is closed in finally whether or not this throws.
                setDataSource(fileDescriptor.fileDescriptor, fileDescriptor.startOffset, fileDescriptor.length)
            } catch (e: Exception) {
                log("Exception during setDataSource(): ${e.message}")
            } finally {
                fileDescriptor.close()
            }
            setOnPreparedListener(onPreparedListener)
        }
    }

    private fun tryToRecover() {
        firstPlayer?.reset()
        createFirstPlayer()
    }

    private fun emptyCallback() {
    }

    override fun isPlaying(): Boolean =
        try {
            // A player in an invalid state throws IllegalStateException, which is reported as not
            // playing.
            firstPlayer?.isPlaying == true
        } catch (illegalStateException: IllegalStateException) {
            false
        }

    override fun pause() {
        firstPlayer?.pause()
    }

    override fun play(soundFile: SoundFile, onFinishedPlayBack: () -> Unit) {
        this.onFinishedPlayBack = onFinishedPlayBack

        if (firstPlayer?.isPlaying == true) {
            firstPlayer!!.pause()
        }

        // Example: playing "a" again after pause() keeps the player and resumes it with start().
        // Requesting "b", or "a" after stop() has nulled the player, releases any old player and
        // builds a new one. Files are compared by fileName only.
        if (currentSoundFile == null || soundFile.fileName != currentSoundFile?.fileName || firstPlayer == null) {
            currentSoundFile = soundFile
            firstPlayer?.release()
            createFirstPlayer()
        } else if (firstPlayer != null) {
            firstPlayer?.start()
        }
    }

    override fun stop() {
        firstPlayer?.stop()
        firstPlayer?.release()
        firstPlayer = null
    }
}
