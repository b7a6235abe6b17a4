/*
 * Reports Spotify Tap as always supported and enabled, and answers every setEnabled call with
 * success without contacting a device.
 */
package com.britetix.moments.jabralib.headset.spotify

import com.britetix.moments.jabralib.util.Result

internal class EmulatedSpotifyTapFeatureHandler : SpotifyTapFeatureHandlerType {
    override fun getIsSupported(): Boolean = true

    override suspend fun isEnabled(): Boolean = true

    override suspend fun setEnabled(enabled: Boolean) = Result.Success(Unit)
}
