/*
 * Adapts a LanguageProxy to the suspending LanguageInfoHandler interface by running each proxy
 * call on the injected dispatcher, which defaults to Dispatchers.IO. Proxy results pass through
 * unchanged, and the expected-language check is derived from the current language code.
 */
package com.britetix.moments.jabralib.headset.language

import com.britetix.moments.jabralib.util.Result
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BritetixDeviceLanguageInfoHandler(
    private val proxy: LanguageProxy,
    private val dispatcher: CoroutineContext = Dispatchers.IO,
) : LanguageInfoHandler {
    override suspend fun getCurrentLanguage(): Result<String> {
        return withContext(dispatcher) {
            proxy.getCurrentLanguage()
        }
    }

    override suspend fun getCurrentLanguageCode(): Result<Int> {
        return withContext(dispatcher) {
            proxy.getCurrentLanguageCode()
        }
    }

    override suspend fun isExpectedLanguage(expectedLanguageCode: Int): Result<Boolean> {
        // This skips withContext because getCurrentLanguageCode already switches dispatcher. An
        // error is rewrapped with the same exception, and on success the result is true only when
        // the codes are equal, so 1033 against 1033 gives true.
        return when (val result = getCurrentLanguageCode()) {
            is Result.Success -> Result.Success(expectedLanguageCode == result.value)
            is Result.Error -> Result.Error(result.exception)
        }
    }

    override suspend fun getLanguagesForVoiceGuidance(): Result<Map<Int, String>> {
        return withContext(dispatcher) {
            proxy.getLanguagesForVoiceGuidance()
        }
    }
}
