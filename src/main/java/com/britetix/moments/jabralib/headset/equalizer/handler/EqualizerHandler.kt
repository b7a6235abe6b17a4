/*
 * Declares suspending operations for reading a headset's equalizer state, checking custom graphic
 * equalizer support, and applying per-band gains as percentages.
 */
package com.britetix.moments.jabralib.headset.equalizer.handler

import com.britetix.moments.jabralib.headset.equalizer.EqualizerState
import com.britetix.moments.jabralib.util.Result

interface EqualizerHandler {
    suspend fun getEqualizerState(): EqualizerState
    suspend fun getGraphicsEqualizerSupport(): Result<Unit>
    suspend fun setEqualizerGainPercentages(gainPercentages: List<Int>): Result<Unit>
}
