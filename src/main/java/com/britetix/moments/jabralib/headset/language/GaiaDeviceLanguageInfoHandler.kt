/*
 * Answers voice-guidance language queries for a GaiaDevice. It reads the current language and code
 * from the device's voice language state, but only when the GUIDANCE_LANGUAGE support query
 * succeeds; otherwise it returns an UnsupportedException error. It builds the list of available
 * languages from the firmware client's latest firmware info for the product id rather than from
 * the device. Every call runs on the injected dispatcher, and the expected-language check reuses
 * the code lookup.
 */
package com.britetix.moments.jabralib.headset.language

import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.gaialib.repositories.features.Feature
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.headset.http.FirmwareClient
import com.britetix.moments.jabralib.util.Result
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GaiaDeviceLanguageInfoHandler(
    private val gaiaDevice: GaiaDevice,
    private val productId: DeviceProductId,
    private val firmwareClient: FirmwareClient,
    private val dispatcher: CoroutineContext = Dispatchers.IO,
) : LanguageInfoHandler {
    override suspend fun getCurrentLanguage(): Result<String> {
        return withContext(dispatcher) {
            // This tests only whether the support query succeeded, not any value it carries.
            if (gaiaDevice.isFeatureSupported(Feature.GUIDANCE_LANGUAGE).isSuccess) {
                gaiaDevice.getVoiceLanguageState().fold(
                    onSuccess = {
                        Result.Success(it.language)
                    },
                    onFailure = {
                        Result.Error(it.message ?: "Language not found")
                    },
                )
            } else {
                Result.Error(UnsupportedException())
            }
        }
    }

    override suspend fun getCurrentLanguageCode(): Result<Int> {
        return withContext(dispatcher) {
            if (gaiaDevice.isFeatureSupported(Feature.GUIDANCE_LANGUAGE).isSuccess) {
                gaiaDevice.getVoiceLanguageState()
                    .fold(
                        onSuccess = {
                            Result.Success(it.languageCode)
                        },
                        onFailure = {
                            Result.Error(it.message ?: "Language not found")
                        },
                    )
            } else {
                Result.Error(UnsupportedException())
            }
        }
    }

    override suspend fun isExpectedLanguage(expectedLanguageCode: Int): Result<Boolean> {
        // Dispatching happens inside getCurrentLanguageCode, so this adds no context switch of its
        // own.
        return when (val result = getCurrentLanguageCode()) {
            is Result.Success -> Result.Success(expectedLanguageCode == result.value)
            is Result.Error -> Result.Error(result.exception)
        }
    }

    override suspend fun getLanguagesForVoiceGuidance(): Result<Map<Int, String>> {
        return withContext(dispatcher) {
            // The pid goes out as lowercase hex without a prefix, so 4096 becomes "1000".
            firmwareClient.getLatestFirmwareInfoForPid(Integer.toHexString(productId.pid)).fold(
                onSuccess = {
                    val languages = it.releases.firstOrNull()?.languagePacks.orEmpty()
                        .map { pack ->
                            Integer.decode(pack.language.id) to pack.language.value
                        }.toMap()

                    if (languages.isNotEmpty()) {
                        Result.Success(languages)
                    } else {
                        // An empty map is reported as an error, so callers never receive an empty
                        // success.
                        Result.Error("No available languages found")
                    }
                },
                onFailure = {
                    Result.Error("Firmware info not found")
                },
            )
        }
    }
}
