/*
 * Emulates the MySound feature with a fixed state and a tone generator whose behaviour depends on
 * one public flag. setMySoundEnabled writes mySoundAvailableInDebug, and each ToneGenerator handed
 * out reads that flag when play is called. Because of this, changes to the flag also reach
 * generators obtained earlier. Gain and play-tone-mode operations return Result.Error, and
 * subscriptions are never called back.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.mysound.MySoundGains
import com.britetix.moments.jabralib.headset.mysound.MySoundState
import com.britetix.moments.jabralib.headset.mysound.ToneGenerator
import com.britetix.moments.jabralib.headset.mysound.ToneStoppedListener
import com.britetix.moments.jabralib.headset.mysound.handler.MySoundHandler
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log

internal class EmulatedMySoundHandler : MySoundHandler {
    override suspend fun getMySoundState(): MySoundState {
        log("getMySoundState()")
        // Constant state that ignores mySoundAvailableInDebug, so enabling or disabling leaves
        // this answer at enabled and not configured.
        return MySoundState(
            supported = true,
            enabled = true,
            configured = false,
        )
    }

    override suspend fun setMySoundEnabled(enabled: Boolean): Result<Unit> {
        log("setMySoundEnabled()")
        // The flag is updated even though the call then returns Result.Error, so play changes
        // behaviour regardless of that error.
        mySoundAvailableInDebug = enabled
        return Result.Error(NotEmulatedException())
    }

    override suspend fun setMySoundGains(gains: MySoundGains, masterGain: Float): Result<Unit> {
        log("setMySoundGains($gains)")
        return Result.Error(NotEmulatedException())
    }

    override suspend fun getMySoundToneGenerator(): Result<ToneGenerator> {
        log("getMySoundToneGenerator()")
        return Result.Success(
            object : ToneGenerator {
                override suspend fun play(
                    freqHz: Int,
                    durationMillis: Long,
                    side: ToneGenerator.Side,
                    dbLevel: Float,
                    toneStoppedListener: ToneStoppedListener,
                ): Result<Unit> = if (mySoundAvailableInDebug) {
                    Result.Success(Unit)
                } else {
                    Result.Error("ToneGenerator.play() not implemented")
                }

                override suspend fun stop(): Result<Unit> =
                    Result.Error("ToneGenerator.stop() not implemented")
            },
        )
    }

    override fun subscribeToMySoundPlayToneMode(subscriber: (Boolean) -> Unit) {
        // Play tone mode changes are not emulated.
    }

    override fun unsubscribeFromMySoundPlayToneMode(subscriber: (Boolean) -> Unit) {
        // Play tone mode changes are not emulated.
    }

    override suspend fun getMySoundPlayToneMode(): Result<Boolean> {
        log("getMySoundPlayToneMode()")
        return Result.Error(NotEmulatedException())
    }

    override suspend fun setMySoundPlayToneMode(enabled: Boolean): Result<Unit> {
        log("setMySoundPlayToneMode(enabled = $enabled)")
        return Result.Error(NotEmulatedException())
    }

    /**
     * Defaults to true, so play succeeds until setMySoundEnabled(false) or a direct assignment
     * clears it.
     */
    var mySoundAvailableInDebug: Boolean = true
}
