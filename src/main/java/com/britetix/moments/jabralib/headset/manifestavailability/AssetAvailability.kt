/*
 * Declares a suspending check that sorts a device's assets into three results: manifest not found,
 * no internet connection, or assets available.
 */
package com.britetix.moments.jabralib.headset.manifestavailability

import com.britetix.moments.jabralib.devices.Device

interface AssetAvailability {
    suspend fun checkAssetAvailability(device: Device): AssetResult
    sealed class AssetResult {
        object ManifestNotFound : AssetResult()
        object NoInternetConnection : AssetResult()
        object AssetsAvailable : AssetResult()
    }
}
