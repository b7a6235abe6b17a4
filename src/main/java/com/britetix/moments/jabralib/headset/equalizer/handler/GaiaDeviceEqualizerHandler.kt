/*
 * Reads and writes a headset's equalizer through a GaiaDevice, and runs the device calls on the
 * injected dispatcher. A read fetches the max gains, which give the band range, then the per-band
 * gain info for that range, and merges both into an EqualizerState. Any failure while reading
 * yields an all-false state with no bands. A write fetches the max gains again, converts the
 * percentages into gains and sends them for the same band range.
 */
package com.britetix.moments.jabralib.headset.equalizer.handler

import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.gaialib.repositories.features.Feature
import com.britetix.moments.gaialib.vendor.jabracore.data.MaxGains
import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.headset.equalizer.EqualizerBand
import com.britetix.moments.jabralib.headset.equalizer.EqualizerState
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.asBritetixResult
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import unnamed.GainValue
import kotlinx.coroutines.Dispatchers

class GaiaDeviceEqualizerHandler(
    private val gaiaDevice: GaiaDevice,
    private val dispatcher: CoroutineContext = Dispatchers.IO,
) : EqualizerHandler {

    private fun mapInfoToEqualiserState(
        maxGains: List<Int>,
        bandsInfo: List<GainValue>,
        graphicsEqualizerSupport: Boolean,
    ): EqualizerState {
        // One band is built for each max-gain entry, taking its frequency and current gain from
        // the bandsInfo entry at the same index; the size check in getEqualizerState keeps these
        // indexes in range.
        val bands = maxGains
            .mapIndexed { index: Int, gain: Int ->
                EqualizerBand(
                    frequency = bandsInfo[index].frequency,
                    maxGain = gain.toFloat(),
                    currentGain = bandsInfo[index].gain.toFloat(),
                )
            }
        return EqualizerState(
            supported = true,
            customEqualizerSupported = graphicsEqualizerSupport,
            available = true,
            bands = bands,
        )
    }

    override suspend fun getEqualizerState(): EqualizerState {
        return withContext(dispatcher) {
            val unsupportedState =
                EqualizerState(
                    supported = false,
                    customEqualizerSupported = false,
                    available = false,
                    bands = emptyList(),
                )

            // The start and end band from the max gains bound the band-info request, so the max
            // gains must be read first.
            val maxGains = gaiaDevice.getMaxGains().getOrElse { return@withContext unsupportedState }
            val bandsInfo = gaiaDevice.getBandsInfo(startBand = maxGains.startBand, endBand = maxGains.endBand)
                .getOrElse { return@withContext unsupportedState }

            if (maxGains.maxGains.size != bandsInfo.size) return@withContext unsupportedState

            var graphicsEqualizerSupport = false
            // A failed support check does not fail the read; it only leaves
            // customEqualizerSupported false.
            getGraphicsEqualizerSupport().onSuccess { graphicsEqualizerSupport = true }

            return@withContext mapInfoToEqualiserState(maxGains.maxGains, bandsInfo, graphicsEqualizerSupport)
        }
    }

    override suspend fun getGraphicsEqualizerSupport(): Result<Unit> {
        // If the feature check fails, this returns UnsupportedException without asking the device
        // about graphic equalizer support.
        gaiaDevice.isFeatureSupported(Feature.GRAPHICS_EQUALIZER).onFailure {
            return Result.Error(
                UnsupportedException(),
            )
        }
        // A successful reply of false still maps to an error, so only a true reply counts as
        // support.
        return gaiaDevice.getGraphicEqualizerSupport().fold(
            onSuccess = {
                if (it) {
                    Result.Success(Unit)
                } else {
                    Result.Error("Unsupported")
                }
            },
            onFailure = { Result.Error(it.message ?: "Unexpected error") },
        )
    }

    override suspend fun setEqualizerGainPercentages(gainPercentages: List<Int>): Result<Unit> {
        return withContext(dispatcher) {
            val maxGains: MaxGains = gaiaDevice.getMaxGains().getOrElse { return@withContext Result.Error("Unable to get max gains") }
            // A null conversion result becomes an error, and no gains are sent.
            val gains = maxGains.getGainsFromPercentages(gainPercentages) ?: return@withContext Result.Error("Unable to get gains from gain percentages")
            return@withContext gaiaDevice.setGains(maxGains.startBand, maxGains.endBand, gains).asBritetixResult()
        }
    }
}
