/*
 * Drives Spotify Tap on a Gaia device by writing the button control state. Each Gaia result passes
 * through asBritetixResult so that it fits the Result type that SpotifyAPI returns.
 */
package com.britetix.moments.jabralib.headset.spotify

import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.gaialib.vendor.jabracore.data.ButtonControlState
import com.britetix.moments.jabralib.util.asBritetixResult

internal class GaiaSpotifyAPI(private val gaiaDevice: GaiaDevice) : SpotifyAPI {
    override suspend fun isEnabled(): Boolean {
        val result = gaiaDevice.getButtonControlState().asBritetixResult()
        // True only when the converted read succeeded with SPOTIFY_ONE_TOUCH; any other button
        // state counts as disabled.
        return result.successOrNull() == ButtonControlState.SPOTIFY_ONE_TOUCH
    }

    /**
     * Disabling writes VOICE_ASSISTANT, whatever the button did before.
     */
    override suspend fun disable() =
        gaiaDevice.setButtonControlState(ButtonControlState.VOICE_ASSISTANT).asBritetixResult()

    override suspend fun enable() =
        gaiaDevice.setButtonControlState(ButtonControlState.SPOTIFY_ONE_TOUCH).asBritetixResult()
}
