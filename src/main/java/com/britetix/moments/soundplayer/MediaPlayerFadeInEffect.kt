/*
 * Fades a MediaPlayer's volume from silent to full over fadeInDuration milliseconds while starting
 * playback. fadeInPlayer builds a fresh ValueAnimator on each call and keeps it, so stopFadeIn
 * halts only the latest fade. Player exceptions are logged, not thrown.
 */
package com.britetix.moments.soundplayer

import android.animation.ValueAnimator
import android.media.MediaPlayer
import android.util.Log

class MediaPlayerFadeInEffect(private val fadeInDuration: Long) {
    /**
     * Starts as an empty animator, so calling stopFadeIn before any fade still has an animator to
     * pause.
     */
    private var valueAnimator: ValueAnimator = ValueAnimator()

    fun fadeInPlayer(mediaPlayer: MediaPlayer) {
        valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            try {
                mediaPlayer.setVolume(value, value)
            } catch (e: Exception) {
                Log.d("Britetix", "MediaPlayerFadeInEffect::fadeInPlayer exeption: ${e.message}")
            }
        }
        valueAnimator.duration = fadeInDuration
        try {
            // Volume drops to zero before start(), so playback begins silent.
            mediaPlayer.setVolume(0f, 0f)
        } catch (e: Exception) {
            Log.d("Britetix", "MediaPlayerFadeInEffect::fadeInPlayer exeption: ${e.message}")
        }
        valueAnimator.start()
        try {
            mediaPlayer.start()
        } catch (e: Exception) {
            Log.d("Britetix", "MediaPlayerFadeInEffect::fadeInPlayer exeption: ${e.message}")
        }
    }

    fun resetVolume(mediaPlayer: MediaPlayer) {
        mediaPlayer.setVolume(1f, 1f)
    }

    fun stopFadeIn() {
        valueAnimator.pause()
        valueAnimator.removeAllUpdateListeners()
    }
}
