/*
 * Immutable state pairing Spotify deep-link resources with a device tap flag that starts false.
 */
package com.britetix.moments.ui.composev2.spotifydeeplink

/**
 * Omitting the resources calls getSpotifyDeepLinkResources() for each new instance, while copy()
 * keeps existing resources.
 */
data class SpotifyDeepLinkUiState(
    val spotifyDeepLinkResourceHelper:
        SpotifyDeepLinkResourceHelper.SpotifyDeepLinkResources =
            SpotifyDeepLinkResourceHelper.getSpotifyDeepLinkResources(),
    val spotifyTapEnabledOnDevice: Boolean = false,
)
