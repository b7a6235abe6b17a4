/*
 * Connects the EqualizerHandler interface to an EqualizerProxy. It reads the device's bands into
 * an EqualizerState and writes gains given as percentages of each band's maximum gain.
 * getEqualizerState queries the proxy on the dispatcher and stores the result in cachedState.
 * setEqualizerGainPercentages reuses that cached state to convert percentages to dB. A gain change
 * enables the equalizer, updates the cached state, sends the gains, then reads the state back and
 * disables the equalizer if every band is at centre.
 */
package com.britetix.moments.jabralib.headset.equalizer.handler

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

/**
 * Class for managing equalizer for Britetix Device.
 *
 * @param proxy for communication with the device.
 * @param dispatcher for running the coroutines on.
 */
class BritetixDeviceEqualizerHandler(
    private val proxy: EqualizerProxy,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : EqualizerHandler {

    /**
     * Stays null until the first getEqualizerState call, which overwrites it on every read,
     * failures included.
     */
    private var cachedState: EqualizerState? = null

    private fun isInNeutralState(bands: List<EqualizerBand>): Boolean {
        bands.forEach { (_, maxDb, currentDb) ->
            val minDb = -maxDb
            // A band counts as neutral when its gain, placed on the symmetric range from -maxDb to
            // maxDb, lands on the centre fraction; an empty list is neutral.
            val bandNeutral = EqCalculator.getCenterFraction() == EqCalculator.dbToFraction(minDb, 0f, maxDb, currentDb)
            if (!bandNeutral) {
                return false
            }
        }
        return true
    }

    private fun mapGainPercentageToDbValue(maximumDb: Float, gainPercentage: Int): Float {
        // For example, 50 percent with maxDb 12 gives 6 dB and -100 gives -12 dB; the value is not
        // clamped.
        return (gainPercentage / 100f) * maximumDb
    }

    /**
     * Indexes state.bands by position, so each percentage must line up with its band; the caller
     * checks that both lists are the same size.
     */
    private fun mapToEqualizerDbValues(state: EqualizerState, gainPercentages: List<Int>) =
        gainPercentages.mapIndexed { index, gainPercentage ->
            mapGainPercentageToDbValue(state.bands[index].maxGain, gainPercentage)
        }

    private suspend fun setEqualizerEnabled(enabled: Boolean) {
        when (val res = proxy.setEqualizerEnabled(enabled)) {
            is Result.Success -> {
                // ignore
            }
            is Result.Error -> {
                // Failures are only logged, so callers get no signal.
                this.loge(res.exception.message ?: "Unknown error")
            }
        }
    }

    override suspend fun getEqualizerState(): EqualizerState = withContext(dispatcher) {
        // Treated as unsupported when the query fails or yields no value.
        val graphicsEqualizerSupported =
            proxy.isMusicEqualizerSupported().successOrNull() == true

        when (val res = proxy.getEqualizerBands()) {
            is Result.Success -> {
                EqualizerState(
                    supported = true,
                    customEqualizerSupported = graphicsEqualizerSupported,
                    available = true,
                    bands = res.value.map {
                        EqualizerBand(
                            it.centerFrequency(),
                            it.maxGain(),
                            it.currentGain()
                        )
                    }
                )
            }
            is Result.Error -> {
                this@BritetixDeviceEqualizerHandler.loge(res.exception.message ?: "Unknown error")
                // A failed read gives an unsupported state with no bands, and it is cached like
                // any other result.
                EqualizerState(false, false, false, emptyList())
            }
            else -> EqualizerState(false, false, false, emptyList())
        }.also {
            cachedState = it
        }
    }

    override suspend fun getGraphicsEqualizerSupport(): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setEqualizerGainPercentages(gainPercentages: List<Int>):
        Result<Unit> = withContext(dispatcher) {
        // After a failed read the cached state has no bands, so any non-empty input fails the size
        // check below.
        val state = cachedState ?: getEqualizerState()
        if (state.bands.size != gainPercentages.size)
            return@withContext Result.Error("Error setting equalizer gain percentages")

        val currentValuesDb = state.bands.map { it.currentGain }
        val newValuesDb = mapToEqualizerDbValues(state, gainPercentages)

        if (currentValuesDb == newValuesDb) {
            this@BritetixDeviceEqualizerHandler.log("Nothing to change, ignoring")
            return@withContext Result.Success(Unit)
        }

        // The equalizer is enabled before the gains are sent, whether or not the send succeeds.
        setEqualizerEnabled(true)

        // update cached state before sending the new gains
        state.updateWithGains(newValuesDb)

        this@BritetixDeviceEqualizerHandler.log("Setting Equalizer gains: $newValuesDb")
        // Only this send result is returned; failures to enable or disable the equalizer never
        // change it.
        val res = proxy.setEqualizerGain(newValuesDb.toList())
        when (res) {
            is Result.Success -> {
                // ignore
            }
            is Result.Error -> {
                this@BritetixDeviceEqualizerHandler.loge(res.exception.message ?: "Unknown error")
            }
        }

        // if new State is Neutral, close equalizer
        if (isInNeutralState(getEqualizerState().bands)) {
            // The neutral check reads fresh state from the device rather than using the locally
            // updated state, which also refreshes cachedState.
            this@BritetixDeviceEqualizerHandler.log("Closing equalizer")
            setEqualizerEnabled(false)
        }

        res
    }
}
