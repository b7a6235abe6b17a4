/*
 * Implements the language queries by running each proxy call inside withContext on the given
 * dispatcher, IO by default, and returning the proxy's Result as it is, so suspending callers do
 * not run the proxy work on their own thread.
 */
package com.britetix.moments.jabralib.headset.language

import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceLanguageHandler(
    private val proxy: LanguageProxy,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) :
    LanguageHandler {
    override suspend fun getCurrentLanguageCode(): Result<Int> = withContext(dispatcher) {
        proxy.getCurrentLanguageCode()
    }

    override suspend fun getCurrentLanguage(): Result<String> = withContext(dispatcher) {
        proxy.getCurrentLanguage()
    }

    override suspend fun getLanguagesForVoiceGuidance(): Result<Map<Int, String>> = withContext(dispatcher) {
        proxy.getLanguagesForVoiceGuidance()
    }
}
