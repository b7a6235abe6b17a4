/*
 * Keeps one SoundPool that preloads five short cues (listening start, listening stop, connection
 * error, alert and timer) and plays each once at full volume and normal rate. init must run before
 * any play call, because the sound ids hold 0 until then and there is nothing loaded to play.
 */
package com.britetix.moments.alexalib.audio

import android.content.Context
import android.media.SoundPool

import com.britetix.moments.R

object SoundPoolManager {
    private const val HIGH_PRIORITY = 2
    private const val LEFT_VOLUME = 1F
    /**
     * A loop value of 0 plays the sound once, with no repeats.
     */
    private const val LOOP = 0
    private const val PRIORITY = 1
    private const val RATE = 1F
    private const val RIGHT_VOLUME = 1F

    /**
     * Only one stream can play at a time, so a new sound competes by priority with the one
     * playing. The error, alert and timer cues use HIGH_PRIORITY, which lets them win over the
     * listening cues.
     */
    private val soundPool = SoundPool.Builder()
        .setMaxStreams(1)
        .build()

    private var connectionErrorSound: Int = 0
    private var startListeningSound: Int = 0
    private var stopListeningSound: Int = 0
    private var shortAlertsSound: Int = 0
    private var shortTimerSound: Int = 0

    /**
     * SoundPool loads asynchronously, so a play call right after init may find the sound not yet
     * ready.
     */
    fun init(appContext: Context) {
        startListeningSound =
            soundPool.load(appContext, R.raw.alexa_start_listening_sound, PRIORITY)
        stopListeningSound =
            soundPool.load(appContext, R.raw.alexa_stop_listening_sound, PRIORITY)
        connectionErrorSound =
            soundPool.load(appContext, R.raw.alexa_error_sound, HIGH_PRIORITY)
        shortAlertsSound =
            soundPool.load(appContext, R.raw.med_system_alerts_melodic_01_short, HIGH_PRIORITY)
        shortTimerSound =
            soundPool.load(appContext, R.raw.med_system_alerts_melodic_02_short, HIGH_PRIORITY)
    }

    fun playConnectionErrorSound() {
        soundPool.play(
            connectionErrorSound,
            LEFT_VOLUME,
            RIGHT_VOLUME,
            HIGH_PRIORITY,
            LOOP,
            RATE
        )
    }

    fun playShortAlertSound() {
        soundPool.play(shortAlertsSound, LEFT_VOLUME, RIGHT_VOLUME, HIGH_PRIORITY, LOOP, RATE)
    }

    fun playShortTimerSound() {
        soundPool.play(shortTimerSound, LEFT_VOLUME, RIGHT_VOLUME, HIGH_PRIORITY, LOOP, RATE)
    }

    fun playStartListeningSound() {
        soundPool.play(
            startListeningSound,
            LEFT_VOLUME,
            RIGHT_VOLUME,
            PRIORITY,
            LOOP,
            RATE
        )
    }

    fun playStopListeningSound() {
        soundPool.play(
            stopListeningSound,
            LEFT_VOLUME,
            RIGHT_VOLUME,
            PRIORITY,
            LOOP,
            RATE
        )
    }
}
