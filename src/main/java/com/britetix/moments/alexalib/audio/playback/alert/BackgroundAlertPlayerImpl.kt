/*
 * Plays a directive's background alert sound. If the directive supplies a URL, a one-shot
 * MediaPlayer streams it; otherwise a short SoundPoolManager sound is chosen by alert type.
 */
package com.britetix.moments.alexalib.audio.playback.alert

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import com.britetix.moments.alexalib.audio.SoundPoolManager
import com.britetix.moments.alexalib.network.response.SetAlertDirective
import com.britetix.moments.alexalib.util.loge
import java.io.IOException

class BackgroundAlertPlayerImpl(private val appContext: Context) : BackgroundAlertPlayer {

    private fun playBackgroundAlertUrl(url: String) {
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(appContext, Uri.parse(url))
            // Each call creates its own player, which releases itself once playback ends.
            mediaPlayer.setOnCompletionListener { mediaPlayer.release() }
            mediaPlayer.setOnPreparedListener { player -> player.start() }
            // Preparation runs in the background and playback starts in the prepared listener, so
            // this returns without waiting for the stream.
            mediaPlayer.prepareAsync()
        } catch (e: IOException) {
            loge("Failed to play background alert sound", e)
        }
    }

    override fun playBackgroundAlertSound(directive: SetAlertDirective) {
        val url = directive.getBackgroundAlertAssetUrl()
        if (url != null) {
            playBackgroundAlertUrl(url)
        } else {
            when (directive.type) {
                SetAlertDirective.Type.ALARM -> {
                    SoundPoolManager.playShortAlertSound()
                }
                // Reminders without an asset URL play nothing here.
                SetAlertDirective.Type.REMINDER -> {}
                SetAlertDirective.Type.TIMER -> {
                    SoundPoolManager.playShortTimerSound()
                }
            }
        }
    }
}
