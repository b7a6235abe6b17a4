/*
 * Builds the voice-guidance language list for the connected headset and marks the entry that
 * matches the stored language code. The firmware version and the current language come from
 * headsetRepo under lastConnectedHeadsetId. The offered languages come from the live headset's
 * handler. With no connected device, the result is a NoDeviceConnectedException error.
 */
package com.britetix.moments.languageupdate

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException

public class GetVoiceGuidanceLanguagesUseCase(
    private val deviceProvider: DeviceProvider,
    private val headsetRepo: HeadsetRepo
) {

    public suspend operator fun invoke(): Result<List<VoiceGuidanceLanguage>> {
        return deviceProvider.connectedDevice?.let { headset ->
            val fwVersion = headsetRepo.getFwVersionById(headsetRepo.lastConnectedHeadsetId)
            // A missing or non-numeric stored code becomes 0, so no entry is selected unless the
            // headset offers key 0.
            val currentLanguageId =
                headsetRepo.getLanguageCodeById(headsetRepo.lastConnectedHeadsetId)?.toIntOrNull()
                    ?: 0

            when (val result = headset.languageInfoHandler.getLanguagesForVoiceGuidance()) {
                is Result.Success -> {
                    result.value.map {
                        VoiceGuidanceLanguage(
                            version = fwVersion,
                            code = it.key,
                            displayName = it.value,
                            selected = it.key == currentLanguageId
                        )
                    }.let {
                        Result.Success(it)
                    }
                }
                is Result.Error -> Result.Error(result.exception)
            }
        } ?: run {
            Result.Error(NoDeviceConnectedException())
        }
    }
}
