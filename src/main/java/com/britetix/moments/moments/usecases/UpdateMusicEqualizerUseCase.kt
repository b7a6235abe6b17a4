/*
 * Applies a music equalizer to the connected device only when the device reports that the gains
 * differ. It fails early if no device is connected or the equalizer has no gain percentages. An
 * all-zero reset coming from the widget is logged as analytics before any write.
 */
package com.britetix.moments.moments.usecases

import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.events.AdvancedEqualizerWidgetUsedEvent
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.MusicEqualizer
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException
import com.britetix.moments.moments.prompts.SettingChangeOrigin

class UpdateMusicEqualizerUseCase(
    private val deviceProvider: DeviceProvider,
) {
    /**
     * An empty list also counts as a reset, because all() returns true when there are no elements.
     */
    private fun isReset(percentages: List<Int>) = percentages.all { it == 0 }

    suspend operator fun invoke(
        musicEqualizer: MusicEqualizer,
        origin: SettingChangeOrigin,
    ): Result<Unit> {
        val device = deviceProvider.connectedDevice ?: return Result.Error(NoDeviceConnectedException())
        val gainPercentages =
            musicEqualizer.gainPercentages ?: return Result.Error("No gain percentages found")
        // The analytics event is logged even when the write is later skipped because the gains did
        // not change.
        if (isReset(gainPercentages) && origin == SettingChangeOrigin.WIDGET) {
            Analytics.logAdvancedEqualizerWidgetUsed(AdvancedEqualizerWidgetUsedEvent.Origin.RESET_BUTTON)
        }

        // The connected device is looked up a second time here. A missing handler or a missing
        // current equalizer gives false, which returns Success without writing.
        val shouldUpdateFlow =
            deviceProvider
                .connectedDevice
                ?.musicEqualizerHandler
                ?.getMusicEqualizer()
                ?.shouldUpdateGainPercentages(gainPercentages)
                ?: false

        return if (shouldUpdateFlow) {
            // The handler's own Result is returned as-is, so a failed write comes back to the
            // caller as an Error.
            device.musicEqualizerHandler.setMusicEqualizer(musicEqualizer)
        } else {
            Result.Success(Unit)
        }
    }
}
