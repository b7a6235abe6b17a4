/*
 * Sends an ambience mode's extended settings (mix and personalization-complete flag) to the
 * connected headset. The mode string is parsed back into a profile, both values are copied into an
 * SDK settings object, and the handler's result is returned as is.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.ambiencemode.handler.ExtendedSettings
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes

class AmbienceModeExtendedSettingMixUseCase constructor(private val deviceProvider: DeviceProvider) {

    suspend operator fun invoke(mode: AmbienceMode.Settings, extendedSetting: ExtendedSettings): Result<Unit> {
        val profile = AmbienceMode.Settings.fromModeString(mode.ambienceMode)
        val settings = IAmbienceModes.Settings()
        settings.personalizationComplete = extendedSetting.personalizationComplete
        settings.mix = extendedSetting.mix

        // If the mode string gives no profile, or there is no device or ambience handler, every
        // case falls through to the same no-device error.
        if (profile != null) {
            val ambienceModeHandler = deviceProvider.connectedDevice?.ambienceModeHandler
            if (ambienceModeHandler != null) {
                return ambienceModeHandler.setExtendedSettings(profile, settings)
            }
        }

        return Result.Error(NoDeviceConnectedException())
    }
}
