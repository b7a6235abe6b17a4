/*
 * Applies a preset's gain percentages to the connected device's music equalizer. With no device it
 * returns an error result. When the equalizer reports that no update is needed, it returns success
 * without writing, logging or counting.
 */
package com.britetix.moments.ui.equalizer.presets

import com.britetix.moments.analytics.Analytics
import com.britetix.moments.equalizerpresets.model.EqualizerPreset
import com.britetix.moments.equalizerpresets.model.ProvidedEqualizerPreset
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.MusicEqualizer
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException
import com.britetix.moments.ratings.ScenarioCountDataProvider
import com.britetix.moments.ratings.SuccessScenario
import com.britetix.moments.ui.util.log

class UpdateEqualizerPresetUseCase(
    private val deviceProvider: DeviceProvider,
    private val scenarioCountDataProvider: ScenarioCountDataProvider
) {

    private fun addSuccessScenarioCount() =
        scenarioCountDataProvider.addScenarioCount(SuccessScenario.ChangeEqPresets)

    private fun logPresetUsedToFlurry(preset: EqualizerPreset) {
        // Only ProvidedEqualizerPreset instances are reported to analytics, and other presets are
        // skipped.
        if (preset is ProvidedEqualizerPreset) {
            Analytics.logEqualizerPresetWidgetUsed(preset)
        }
    }

    suspend operator fun invoke(preset: EqualizerPreset): Result<Unit> {
        val device = deviceProvider.connectedDevice
            ?: return Result.Error(NoDeviceConnectedException())
        val equalizer = device.musicEqualizerHandler.getMusicEqualizer()
        // Analytics and the success-scenario count are recorded before the write, so they happen
        // even if setMusicEqualizer then fails.
        if (equalizer.shouldUpdateGainPercentages(preset.gainPercentages)) {
            logPresetUsedToFlurry(preset)
            addSuccessScenarioCount()
            log("updating equalizer with: ${preset.gainPercentages.joinToString()}}")
            // copy keeps the equalizer's other properties and replaces only the gains, and the
            // handler's result is returned as is.
            return device.musicEqualizerHandler.setMusicEqualizer(
                musicEqualizer = equalizer.copy(gainPercentages = preset.gainPercentages)
            )
        } else {
            return Result.Success(Unit)
        }
    }
}
