/*
 * Enables or disables the connected device's Spotify tap feature.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result

class SetSpotifyTapEnabledUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(enable: Boolean): Result<Unit>? {
        // Null means no device is connected or it lacks a spotifyTapFeatureHandler.
        return deviceProvider.connectedDevice?.spotifyTapFeatureHandler?.setEnabled(enable)
    }
}
