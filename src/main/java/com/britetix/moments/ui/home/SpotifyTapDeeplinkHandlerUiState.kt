/*
 * Holds four flags for a handled Spotify Tap deeplink and derives three mutually exclusive display
 * flags from them once per instance, so each copy() recomputes them.
 */
package com.britetix.moments.ui.home

data class SpotifyTapDeeplinkHandlerUiState(
    val spotifyDeeplinkHandled: Boolean = false,
    val isDeviceSupportingSpotifyTap: Boolean = false,
    val isDeviceConnected: Boolean = false,
    val timeoutReached: Boolean = false,
) {
    val showSpotifyTapDeeplinkScreen = this.let {
        it.spotifyDeeplinkHandled &&
            it.isDeviceConnected &&
            it.isDeviceSupportingSpotifyTap
    }

    val isConnectedButNotSupports = this.let {
        it.spotifyDeeplinkHandled &&
            it.isDeviceConnected &&
            it.isDeviceSupportingSpotifyTap.not()
    }

    /**
     * True only after the timeout, so a device that is still connecting shows nothing yet.
     */
    val showNoDeviceConnected =
        this.spotifyDeeplinkHandled && !this.isDeviceConnected && this.timeoutReached
}
