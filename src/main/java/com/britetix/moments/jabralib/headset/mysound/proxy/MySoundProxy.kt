package com.britetix.moments.jabralib.headset.mysound.proxy

import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.impl.jni.PlayToneChannel

/**
 * The gains arrive as two separate lists, frequencies and dB gains, plus one master gain.
 * Unsubscribing takes no subscriber, so it cannot remove just one of several registrations. When a
 * tone stops, the callback gets the channel and frequency back, so one callback can serve several
 * tones.
 */
interface MySoundProxy {
    /**
     * This is separate from UnsupportedException, which handlers return.
     */
    class MySoundNotSupportedException : Exception("MySound not supported")

    /**
     * Returns the state of MySound i.e. enabled or not enabled.
     */
    suspend fun getMySoundEnabled(): Result<Boolean>

    /**
     * Sets the state of MySound i.e. enabled or not enabled.
     */
    suspend fun setMySoundEnabled(enabled: Boolean): Result<Unit>

    /**
     * Checks if the MySound has finished configuration
     */
    suspend fun getMySoundPersonalized(): Result<Boolean>

    /**
     * Sets the MySound gain values for the given frequencies.
     */
    suspend fun setMySoundGains(
        frequency: List<Int>,
        dbGains: List<Float>,
        masterGain: Float,
    ): Result<Unit>

    /**
     * Register for the MySound play tone state event.
     */
    fun subscribeToMySoundPlayToneMode(subscriber: (Boolean) -> Unit)

    /**
     * Unregister for event that play MySound tone.
     */
    fun unsubscribeFromMySoundPlayToneMode()

    /**
     * Returns the current state of MySound play tone mode, which can be active or inactive.
     */
    suspend fun getMySoundPlayToneMode(): Result<Boolean>

    /**
     * Sets the play tone mode state i.e. enabled or not enabled.
     */
    suspend fun setMySoundPlayToneMode(enabled: Boolean): Result<Unit>

    /**
     * Plays a tone
     * @param frequency Tone frequency
     * @param dbLevel Tone level
     * @param duration Duration in milliseconds
     * @param channel Select left, right or both channels
     * @param onToneStopped Callback to notify that playing a tone has finished.
     */
    suspend fun playTone(
        frequency: Int,
        dbLevel: Float,
        duration: Long,
        channel: PlayToneChannel,
        onToneStopped: (channelSelector: PlayToneChannel, freq: Int) -> Unit,
    ): Result<Unit>

    /**
     * Stops the current playing tone
     */
    suspend fun stopTone(): Result<Unit>
}
