/*
 * Each method wraps one BritetixDevice request in suspendCoroutine and resumes from whichever
 * callback fires. The caller gets a Result for the current language setting, the current language
 * code, or the firmware's language list. The three methods share only the injected device and need
 * no call order.
 */
package com.britetix.moments.jabralib.headset.language

import com.britetix.moments.jabralib.headset.settings.constants.SettingId
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.settings.BritetixDeviceSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingInfo
import com.cylarex.jabraservice.FirmwareInfo
import android.os.Bundle
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Turns the callback-based BritetixDevice calls into suspend functions. Failures come back as
 * Result.Error and are not thrown.
 */
class BritetixDeviceLanguageProxy(private val britetixDevice: BritetixDevice) : LanguageProxy {
    /**
     * Reads the setting stored under the first GUID of CURRENT_LANGUAGE. suspendCoroutine cannot
     * be cancelled, so the caller waits until the device calls one of the two callbacks.
     */
    override suspend fun getCurrentLanguage(): Result<String> =
        suspendCoroutine { continuation ->
            britetixDevice.getSetting(SettingId.CURRENT_LANGUAGE.guids()[0], object : Callback<BritetixDeviceSetting> {
                override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                    continuation.resume(Result.Error("Error getting current language: ${britetixError.name}"))
                }

                override fun onProvided(currentLanguageSetting: BritetixDeviceSetting) {
                    // Only BritetixDeviceSettingInfo exposes currentValue. Any other setting type
                    // becomes an error.
                    if (currentLanguageSetting is BritetixDeviceSettingInfo) {
                        val currentValue = currentLanguageSetting.currentValue
                        // The raw string value is passed on as is, without checking it against the
                        // voice guidance language list.
                        continuation.resume(Result.Success(currentValue))
                    } else {
                        // The call still completes, so a caller can tell this case from an SDK
                        // error only by the message text.
                        continuation.resume(Result.Error("Wrong setting returned"))
                    }
                }
            })
        }

    override suspend fun getCurrentLanguageCode(): Result<Int> =
        suspendCoroutine { continuation ->
            britetixDevice.getCurrentLanguageCode(object : Callback<Int> {
                override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                    // Unlike the other two methods, the message here is the bare error name with
                    // no prefix.
                    continuation.resume(Result.Error(britetixError.name))
                }
                override fun onProvided(value: Int) {
                    continuation.resume(Result.Success(value))
                }
            })
        }

    override suspend fun getLanguagesForVoiceGuidance(): Result<Map<Int, String>> =
        suspendCoroutine { continuation ->
            britetixDevice.requestFirmwareInfo(object : Callback<FirmwareInfo> {
                override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                    continuation.resume(Result.Error("Error getting languages for voice guidance: ${britetixError.name}"))
                }

                override fun onProvided(firmwareInfo: FirmwareInfo) {
                    // Builds a code-to-name map. An empty language list gives an empty map as
                    // Success, and a code that repeats keeps the name from its last definition.
                    val languageFirmware = hashMapOf<Int, String>()
                    for (languageDefinition in firmwareInfo.languages) {
                        languageFirmware[languageDefinition.code] = languageDefinition.name
                    }
                    continuation.resume(Result.Success(languageFirmware))
                }
            })
        }
}
