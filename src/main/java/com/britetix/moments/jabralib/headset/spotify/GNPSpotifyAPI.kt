/*
 * Turns Spotify Tap on and off by reading and writing the headset's button control state through
 * the MyControls proxy.
 */
package com.britetix.moments.jabralib.headset.spotify

import com.britetix.moments.gaialib.vendor.jabracore.data.ButtonControlState
import com.britetix.moments.jabralib.headset.mycontrols.proxy.MyControlsProxy

internal class GNPSpotifyAPI(private val proxy: MyControlsProxy) : SpotifyAPI {
    override suspend fun isEnabled(): Boolean {
        val result = proxy.getButtonControlState()
        // Only a successful read of SPOTIFY_ONE_TOUCH gives true; any other state or a failed read
        // gives false.
        return result.successOrNull() == ButtonControlState.SPOTIFY_ONE_TOUCH
    }

    /**
     * Disabling hands the button to the voice assistant rather than restoring its earlier state.
     */
    override suspend fun disable() = proxy.setButtonControlState(ButtonControlState.VOICE_ASSISTANT)

    override suspend fun enable() = proxy.setButtonControlState(ButtonControlState.SPOTIFY_ONE_TOUCH)
}
