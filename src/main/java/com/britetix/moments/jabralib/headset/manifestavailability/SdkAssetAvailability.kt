/*
 * Decides asset availability by trying to read the device's settings. A successful read counts as
 * assets available. A failed read is reported as a missing manifest when the network is connected,
 * or as no internet connection otherwise.
 */
package com.britetix.moments.jabralib.headset.manifestavailability

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.getSettingsHandler
import com.britetix.moments.jabralib.util.NetworkUtils
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log

class SdkAssetAvailability(private val networkUtils: NetworkUtils) : AssetAvailability {
    override suspend fun checkAssetAvailability(device: Device): AssetAvailability.AssetResult {
        log("Checking asset availability (Getting settings)...")
        val settingsHandler = device.getSettingsHandler()
        // The settings value itself is unused. Only whether the result is Success or Error
        // matters.
        return when (val settings = settingsHandler.getSettings()) {
            is Result.Success -> {
                AssetAvailability.AssetResult.AssetsAvailable
            }
            is Result.Error -> if (networkUtils.isConnected()) {
                AssetAvailability.AssetResult.ManifestNotFound
            } else {
                AssetAvailability.AssetResult.NoInternetConnection
            }
        }
    }
}
