/*
 * Reads the microphone quality indicator setting through the SettingsHandler for a Britetix
 * device. It wraps the setting as a MicrophoneQualityIndicator result, with support decided by the
 * injected DeviceDefinition.
 */
package com.britetix.moments.jabralib.speakerphone.microphonequalityindicator

import com.britetix.moments.jabralib.devices.definition.DeviceDefinition
import com.britetix.moments.jabralib.devices.definition.isMicQualityIndicatorSupported
import com.britetix.moments.jabralib.headset.features.MicrophoneQualityIndicator
import com.britetix.moments.jabralib.headset.settings.MicrophoneQualityIndicatorSetting
import com.britetix.moments.jabralib.headset.settings.handler.SettingsHandler
import com.britetix.moments.jabralib.util.Result

/**
 * The definition is fixed at construction, so support checks use this device rather than
 * HeadsetManager's connected device.
 */
internal class BritetixDeviceMicrophoneQualityIndicatorHandler(
    private val definition: DeviceDefinition,
    private val settingsHandler: SettingsHandler
) : MicrophoneQualityIndicatorHandler {
    override suspend fun isSupported(): Boolean {
        return definition.isMicQualityIndicatorSupported()
    }

    override suspend fun getMicrophoneQualityIndicator(): Result<MicrophoneQualityIndicator> {
        // A lookup error is forwarded with its exception unchanged.
        return when (val result = settingsHandler.getSetting("5371A561-F9F2-42BD-BF1E-5C2CE3665BB7")) {
            is Result.Error -> Result.Error(result.exception)
            is Result.Success -> {
                // A null value or one of another setting type becomes an error with a message, not
                // a cast exception.
                val setting = result.value as? MicrophoneQualityIndicatorSetting
                    ?: return Result.Error("No microphone quality indicator setting found.")
                // supported repeats the isSupported check, so the result still reports it even
                // when the setting exists.
                Result.Success(
                    MicrophoneQualityIndicator(
                        supported = definition.isMicQualityIndicatorSupported(),
                        enabled = setting.enabled
                    )
                )
            }
        }
    }
}
