/*
 * Connects the equalizer proxy to equalizer state and gain updates, running proxy calls on the
 * injected dispatcher, IO by default. getEqualizerState reads the device bands into cachedState.
 * setEqualizerGainPercentages reuses that cache, turns percentages into decibels, enables the
 * equalizer, writes the gains, then fetches again and disables the equalizer when every band is
 * neutral. Proxy failures are logged rather than thrown.
 */
package com.britetix.moments.jabralib.headset.equalizer.handler

import androidx.annotation.VisibleForTesting
import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.headset.equalizer.EqCalculator
import com.britetix.moments.jabralib.headset.equalizer.EqualizerBand
import com.britetix.moments.jabralib.headset.equalizer.EqualizerState
import com.britetix.moments.jabralib.headset.equalizer.proxy.EqualizerProxy
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log
import com.britetix.moments.jabralib.util.loge
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeviceEqualizerHandler(
    private val proxy: EqualizerProxy,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : EqualizerHandler {

    /**
     * Last state built by getEqualizerState; it is replaced on every fetch, including failed ones,
     * which store an empty band list.
     */
    private var cachedState: EqualizerState? = null

    override suspend fun getEqualizerState(): EqualizerState = withContext(dispatcher) {
        val eqBands = proxy.getEqualizerBands()
        cachedState = when (eqBands) {
            is Result.Success -> EqualizerState(
                available = true,
                supported = true,
                customEqualizerSupported = true,
                bands = eqBands.value.map {
                    EqualizerBand(
                        frequency = it.centerFrequency(),
                        maxGain = it.maxGain(),
                        currentGain = it.currentGain()
                    )
                }
            )
            is Result.Error -> {
                this@DeviceEqualizerHandler.loge(eqBands.exception.message ?: "Unknown error")
                // A failed read reports no bands, so the next setEqualizerGainPercentages call
                // fetches again instead of using this cache.
                EqualizerState(available = false, supported = false, customEqualizerSupported = false, bands = emptyList())
            }
            else -> EqualizerState(available = false, supported = false, customEqualizerSupported = false, bands = emptyList())
        }
        cachedState!!
    }

    /**
     * Per-band gains go through the device's music equalizer, so its support probe answers this.
     */
    override suspend fun getGraphicsEqualizerSupport(): Result<Unit> = withContext(dispatcher) {
        proxy.isMusicEqualizerSupported().flatMap { if (it) Result.Success(Unit) else Result.Error(UnsupportedException()) }
    }

    override suspend fun setEqualizerGainPercentages(gainPercentages: List<Int>): Result<Unit> =
        withContext(dispatcher) {
            // ensure that the real state is fetched if setEqualizerGainPercentages() is called before getEqualizerState()
            val currentState = cachedState?.takeIf { it.bands.isNotEmpty() } ?: getEqualizerState()

            val existingValues = currentState.bands.map { it.currentGain }
            // Percentages become decibels against each band's maxGain, so comparing them with the
            // current gains skips a write that would change nothing.
            val eqGainValues = mapToEqualizerDbValues(currentState, gainPercentages)
            if (existingValues == eqGainValues) {
                this@DeviceEqualizerHandler.log("Nothing to change, ignoring")
                return@withContext Result.Success(Unit)
            }

            // The equalizer is enabled before the gains are written; a failed enable is only
            // logged, so the write still happens.
            setEqualizerEnabled(true)

            currentState.updateWithGains(eqGainValues)
            this@DeviceEqualizerHandler.log("Setting Equalizer gains: $eqGainValues")
            val res = proxy.setEqualizerGain(eqGainValues.toList())
            // A failed write is logged here, but it is still returned to the caller after the
            // neutral check below.
            if (res is Result.Error) {
                this@DeviceEqualizerHandler.loge(res.exception.message ?: "Unknown error")
            }

            // Fetching again refreshes cachedState from the device; if that fetch fails the band
            // list is empty, all() returns true and the equalizer is disabled.
            val equalizerState = getEqualizerState()
            if (isInNeutralState(equalizerState.bands)) {
                this@DeviceEqualizerHandler.log("Closing equalizer")
                setEqualizerEnabled(false)
            }

            res
        }

    /**
     * True when each band's current gain maps to the same fraction as the center of its range from
     * -maxGain to maxGain; an empty list counts as neutral.
     */
    private fun isInNeutralState(bands: List<EqualizerBand>): Boolean {
        return bands.all { band ->
            val centerFraction = EqCalculator.getCenterFraction()
            val bandFraction = EqCalculator.dbToFraction(
                -band.maxGain,
                0.0f,
                band.maxGain,
                band.currentGain
            )
            centerFraction == bandFraction
        }
    }

    /**
     * Percentage i is paired with band i, so there must be no more percentages than bands, or the
     * lookup throws IndexOutOfBoundsException.
     */
    private fun mapToEqualizerDbValues(
        state: EqualizerState,
        gainPercentages: List<Int>
    ) = gainPercentages.mapIndexed { i, gainPercentage ->
        mapGainPercentageToDbValue(state.bands[i].maxGain, gainPercentage)
    }

    /**
     * Linear scaling: a maxGain of 6.0 with 50 gives 3.0 dB, and with -100 it gives -6.0 dB.
     */
    private fun mapGainPercentageToDbValue(maximumDb: Float, gainPercentage: Int) =
        maximumDb * (gainPercentage.toFloat() / 100.0f)

    @VisibleForTesting
    internal suspend fun setEqualizerEnabled(enabled: Boolean) {
        val res = proxy.setEqualizerEnabled(enabled)
        if (res is Result.Error) {
            loge(res.exception.message ?: "Unknown error")
        }
    }
}
