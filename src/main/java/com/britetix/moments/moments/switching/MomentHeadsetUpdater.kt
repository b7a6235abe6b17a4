/*
 * Applies a Moment's settings to the connected headset, and does nothing if no headset is
 * connected. First it sends one batch of the moment's feature settings. Then it sets the music
 * equalizer. Last, it goes through each ambience mode entry in list order.
 */
package com.britetix.moments.moments.switching

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeLevelUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeUseCase
import com.britetix.moments.moments.models.Moment

class MomentHeadsetUpdater(private val deviceProvider: DeviceProvider) {
    suspend fun updateWith(moment: Moment) {
        // Returning early raises no error, so the caller cannot tell whether anything was applied.
        val device = deviceProvider.connectedDevice ?: return
        device.featureHandler.updateFeatures(
            listOf(
                moment.hearThrough,
                moment.activeNoiseCancellation,
                moment.sideTone,
                moment.inCallEqualizer,
                moment.inCallBusyLight,
            ),
        )
        device.musicEqualizerHandler.setMusicEqualizer(moment.musicEqualizer)
        moment.ambienceMode.modes?.forEach { ambienceModeModel ->
            val type = ambienceModeModel.type.uppercase()
            // The type is uppercased to match the enum constant names. A name with no matching
            // constant makes valueOf throw, and the remaining modes are then skipped.
            val settings = AmbienceMode.Settings.valueOf(type)

            // Only an explicit true selects the mode; false or null leaves the active mode as it
            // is.
            if (ambienceModeModel.enabled == true) {
                UpdateAmbienceModeUseCase(deviceProvider).invoke(settings)
            }

            // A present level is sent even when the mode was not enabled above.
            ambienceModeModel.level?.run {
                UpdateAmbienceModeLevelUseCase(deviceProvider).invoke(settings, toInt())
            }
        }
    }
}
