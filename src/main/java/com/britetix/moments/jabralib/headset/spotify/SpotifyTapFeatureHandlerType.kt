package com.britetix.moments.jabralib.headset.spotify

import com.britetix.moments.jabralib.util.Result

/**
 * Implemented by the device-backed handler and by an emulated one that always reports enabled.
 */
interface SpotifyTapFeatureHandlerType {
    /**
     * Is the Spotify Tap feature supported?
     */
    fun getIsSupported(): Boolean

    /**
     * Is the Spotify Tap feature enabled?
     */
    suspend fun isEnabled(): Boolean

    /**
     * Enable (TRUE) or disable (FALSE) the Spotify Tap feature.
     */
    suspend fun setEnabled(enabled: Boolean): Result<Unit>
}
