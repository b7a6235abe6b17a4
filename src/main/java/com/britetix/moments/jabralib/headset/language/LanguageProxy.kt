package com.britetix.moments.jabralib.headset.language

import com.britetix.moments.jabralib.util.Result

/**
 * BritetixDeviceLanguageProxy implements this over the BritetixDevice callback API.
 */
interface LanguageProxy {
    suspend fun getCurrentLanguage(): Result<String>
    suspend fun getCurrentLanguageCode(): Result<Int>
    suspend fun getLanguagesForVoiceGuidance(): Result<Map<Int, String>>
}
