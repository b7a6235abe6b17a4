/*
 * Pushes a Moment's feature settings and music equalizer gains to whichever headset is currently
 * connected. updateWith switches to the injected dispatcher and runs the settings step before the
 * equalizer step. Each step looks up the connected device on its own, and if none is present it
 * logs and returns. Settings are read from the headset, merged with the moment's features by the
 * mapper, and pushed back one at a time. Result errors are logged rather than rethrown.
 */
package com.britetix.moments.ui.moments.test.switching

import androidx.annotation.VisibleForTesting
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.equalizerHandler
import com.britetix.moments.jabralib.headset.settingsHandler
import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.moments.test.mapping.MomentHeadsetFeatureMapper
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.utils.log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MomentHeadsetUpdater(
    private val deviceProvider: DeviceProvider,
    private val mapper: MomentHeadsetFeatureMapper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun updateWith(moment: Moment) {
        // The dispatcher defaults to IO, so headset calls leave the caller's thread, and the two
        // steps run one after the other with settings first.
        withContext(dispatcher) {
            updateSettingsWith(moment)
            updateEqualizerWith(moment)
        }
    }

    @VisibleForTesting
    suspend fun updateSettingsWith(moment: Moment) {
        val device = deviceProvider.getConnectedDevice()
        if (device == null) {
            log("No device connected")
            return
        }
        when (val result = device.settingsHandler.getSettings()) {
            is Result.Success -> {
                // The mapper gets the headset's current settings together with the moment's
                // features, and only the OptionSetting entries of its output are written; other
                // DeviceSetting types are dropped.
                mapper.updateHeadsetSettings(result.value, moment.features)
                    .filterIsInstance<OptionSetting>()
                    .forEach {
                        writeSettingToHeadset(it)
                    }
            }

            is Result.Error -> log("Failed to read settings from headset: ${result.exception}")
        }
    }

    @VisibleForTesting
    suspend fun updateEqualizerWith(moment: Moment) {
        log("updateEqualizerWith - equalizer: $moment")
        val device = deviceProvider.getConnectedDevice() ?: run {
            log("No device connected")
            return
        }
        val equalizerState = device.equalizerHandler.getEqualizerState()
        // Gains are written only when the equalizer is both available and supported; otherwise
        // this step does nothing and logs nothing.
        if (equalizerState.available && equalizerState.supported) {
            when (val result = device.equalizerHandler.setEqualizerGainPercentages(moment.musicEqualizer.gainPercentages!!)) {
                is Result.Error -> {
                    log("Failed to update Equalizer with moment: ${result.exception}")
                }

                else -> {}
            }
        }
    }

    @VisibleForTesting
    suspend fun writeSettingToHeadset(setting: DeviceSetting) {
        // The connected device is fetched again for every push, so if it has gone away the ?.
        // chain yields null and the else branch ignores it without logging.
        when (val result = deviceProvider.getConnectedDevice()?.settingsHandler?.pushSetting(setting)) {
            is Result.Success -> log("Pushed updated setting for moment")
            is Result.Error -> log("Failed to push setting for moment: ${result.exception}")
            else -> {}
        }
    }
}
