/*
 * Reports a fixed equalizer that is supported, custom-capable and available, while refusing every
 * attempt to change gains.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.equalizer.EqualizerBand
import com.britetix.moments.jabralib.headset.equalizer.EqualizerState
import com.britetix.moments.jabralib.headset.equalizer.handler.EqualizerHandler
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log

internal class EmulatedEqualizerHandler : EqualizerHandler {

    /**
     * Builds a new state on each call with five identical bands; because setting gains always
     * fails, repeated calls return equal values.
     */
    override suspend fun getEqualizerState(): EqualizerState {
        this.log("getEqualizerState()")
        return EqualizerState(
            supported = true,
            customEqualizerSupported = true,
            available = true,
            bands = listOf(
                EqualizerBand(100, 100f, 50f),
                EqualizerBand(100, 100f, 50f),
                EqualizerBand(100, 100f, 50f),
                EqualizerBand(100, 100f, 50f),
                EqualizerBand(100, 100f, 50f),
            )
        )
    }

    /**
     * Always reports graphics equalizer support as a success, in line with supported = true above.
     */
    override suspend fun getGraphicsEqualizerSupport(): com.britetix.moments.jabralib.util.Result<Unit> {
        return Result.Success(Unit)
    }

    /**
     * The requested percentages are neither checked nor stored; every call returns an error
     * wrapping NotEmulatedException, never a success.
     */
    override suspend fun setEqualizerGainPercentages(gainPercentages: List<Int>): com.britetix.moments.jabralib.util.Result<Unit> {
        this.log("setEqualizerGainPercentages()")
        return Result.Error(NotEmulatedException())
    }
}
