/*
 * Declares the language queries: LanguageProxy's three reads plus isExpectedLanguage, which takes
 * an expected language code and answers with a Boolean Result.
 */
package com.britetix.moments.jabralib.headset.language

import com.britetix.moments.jabralib.util.Result

interface LanguageInfoHandler {
    suspend fun getCurrentLanguage(): Result<String>
    suspend fun getCurrentLanguageCode(): Result<Int>
    suspend fun getLanguagesForVoiceGuidance(): Result<Map<Int, String>>
    suspend fun isExpectedLanguage(expectedLanguageCode: Int): Result<Boolean>
}
