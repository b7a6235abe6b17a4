/*
 * Checks manifest availability by trying to load the settings on the given dispatcher, which is IO
 * by default. The loaded settings are thrown away and only success matters.
 */
package com.britetix.moments.jabralib.headset.manifestavailability

import com.britetix.moments.jabralib.headset.settings.handler.SettingsHandler
import com.britetix.moments.jabralib.util.NetworkUtils
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BritetixDeviceManifestHandler(
    private val settingsHandler: SettingsHandler,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ManifestHandler {
    override suspend fun checkManifestAvailability(networkUtils: NetworkUtils): Result<Unit> =
        withContext(dispatcher) {
            // The error inside a failed result is dropped, so callers see only one of the two
            // ManifestHandler exceptions.
            when (val result = settingsHandler.getSettings()) {
                is Result.Success -> {
                    Result.Success(Unit)
                }
                is Result.Error -> {
                    // Network state is read only after settings fail. Being connected means the
                    // manifest was not found; being offline means there is no connection.
                    if (networkUtils.isConnected()) {
                        Result.Error(ManifestHandler.ManifestNotFoundException())
                    } else {
                        Result.Error(ManifestHandler.NoInternetConnectionException())
                    }
                }
            }
        }
}
