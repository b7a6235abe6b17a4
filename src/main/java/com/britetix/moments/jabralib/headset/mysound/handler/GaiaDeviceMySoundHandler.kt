/*
 * Implements the MySound handler for devices without MySound support. The state reports
 * unsupported, disabled and unconfigured. Every other suspend operation returns an
 * UnsupportedException error. Subscribing or unsubscribing to play tone mode does nothing.
 */
package com.britetix.moments.jabralib.headset.mysound.handler

import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.headset.mysound.MySoundGains
import com.britetix.moments.jabralib.headset.mysound.MySoundState
import com.britetix.moments.jabralib.headset.mysound.ToneGenerator
import com.britetix.moments.jabralib.util.Result

/**
 * Parameters exist to match the interface and are never read, so the unused warning is suppressed.
 */
@Suppress("UNUSED_PARAMETER")
class GaiaDeviceMySoundHandler : MySoundHandler {
    override suspend fun getMySoundState(): MySoundState {
        return MySoundState(supported = false, enabled = false, configured = false)
    }

    override suspend fun setMySoundEnabled(enabled: Boolean): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setMySoundGains(
        gains: MySoundGains,
        masterGain: Float,
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    /**
     * No subscriber is stored, so a subscriber is never called with play tone mode changes.
     */
    override fun subscribeToMySoundPlayToneMode(
            subscriber: (Boolean) -> Unit,
    ) {
    }

    override fun unsubscribeFromMySoundPlayToneMode(
            subscriber: (Boolean) -> Unit,
    ) {
    }

    override suspend fun getMySoundPlayToneMode(): Result<Boolean> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setMySoundPlayToneMode(enabled: Boolean): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun getMySoundToneGenerator(): Result<ToneGenerator> {
        return Result.Error(UnsupportedException())
    }
}
