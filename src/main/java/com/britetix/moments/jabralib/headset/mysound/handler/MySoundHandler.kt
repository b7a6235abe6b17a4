package com.britetix.moments.jabralib.headset.mysound.handler

import com.britetix.moments.jabralib.headset.mysound.MySoundGains
import com.britetix.moments.jabralib.headset.mysound.MySoundState
import com.britetix.moments.jabralib.headset.mysound.ToneGenerator
import com.britetix.moments.jabralib.util.Result

/**
 * Only getMySoundState and the subscribe pair lack a Result, so they cannot report failure as an
 * error. A caller checks getMySoundState().supported to see support. The other calls return
 * UnsupportedException on devices without MySound. Subscribe and unsubscribe take the same
 * callback, so a caller should keep the reference it registered in order to unsubscribe.
 */
interface MySoundHandler {
        /**
         * Get the [MySoundState] state.
         */
        suspend fun getMySoundState(): MySoundState

        /**
         * Set whether or not MySound gains should be applied.
         * Error with UnsupportedException when the device does not support MySound.
         */
        suspend fun setMySoundEnabled(enabled: Boolean): Result<Unit>

        /**
         * Update the MySound list of gains.
         * Error with UnsupportedException when the device does not support MySound.
         *
         * @param gains the [MySoundGains] that define the band gains.
         * @param masterGain the master gain.
         */
        suspend fun setMySoundGains(
                gains: MySoundGains,
                masterGain: Float,
        ): Result<Unit>

        /**
         * Subscribe to the state of MySound play tone mode, which if activated will make the device play tones.
         */

        fun subscribeToMySoundPlayToneMode(
                subscriber: (Boolean) -> Unit,
        )

        /**
         * Cancels subscription for Headset MySound play tone state updates.
         */
        fun unsubscribeFromMySoundPlayToneMode(
                subscriber: (Boolean) -> Unit,
        )

        /**
         * Returns the state of MySound play tone mode, which if activated will make the device play tones.
         */
        suspend fun getMySoundPlayToneMode(): Result<Boolean>

        /**
         * Sets MySound play tone mode on the headset.
         * Values: true activates MySound play tone mode, false deactivates it
         * Error with UnsupportedException when MySound is not supported on the device
         */
        suspend fun setMySoundPlayToneMode(enabled: Boolean): Result<Unit>

        /**
         * Get an instance of the [ToneGenerator].
         */
        suspend fun getMySoundToneGenerator(): Result<ToneGenerator>
}
