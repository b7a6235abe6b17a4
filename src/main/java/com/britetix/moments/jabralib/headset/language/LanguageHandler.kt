/*
 * Suspending contract for reading the current language, as a code or a string, and the
 * voice-guidance language map.
 */
package com.britetix.moments.jabralib.headset.language

import com.britetix.moments.jabralib.util.Result

interface LanguageHandler {
    suspend fun getCurrentLanguageCode(): Result<Int>
    suspend fun getCurrentLanguage(): Result<String>
    suspend fun getLanguagesForVoiceGuidance(): Result<Map<Int, String>>
}
