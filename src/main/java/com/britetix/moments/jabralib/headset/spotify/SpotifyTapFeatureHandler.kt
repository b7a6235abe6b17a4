/*
 * Exposes Spotify Tap for one device. Support comes from the device definition, while reads and
 * writes go to the injected SpotifyAPI.
 */
package com.britetix.moments.jabralib.headset.spotify

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.definition.isSpotifyTapSupported

class SpotifyTapFeatureHandler internal constructor(
    private val api: SpotifyAPI,
    private val device: Device
) : SpotifyTapFeatureHandlerType {

    // Support is evaluated once at construction and used to gate isEnabled()
    private var isSupported: Boolean = getIsSupported()

    override fun getIsSupported(): Boolean = device.definition.isSpotifyTapSupported()

    override suspend fun isEnabled(): Boolean {
        if (!isSupported) return false
        return api.isEnabled()
    }

    override suspend fun setEnabled(enabled: Boolean) =
        if (enabled) api.enable() else api.disable()
}
