/*
 * Reports whether the connected device's Spotify tap feature is enabled, or null without a device
 * or handler.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider

class GetSpotifyTapEnabledUseCase (private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(): Boolean? = deviceProvider.connectedDevice?.spotifyTapFeatureHandler?.isEnabled()
}
