/*
 * Holds the route and argument-key strings for Spotify tap navigation.
 */
package com.britetix.moments.ui.composev2.spotifytap

object NavigationDestinations {

    const val SPOTIFY_TAP_ROUTE = "SPOTIFY_TAP_ROUTE"

    const val PARAM_SPOTIFY_TAP_UI_ENTRY_POINT = "spotifyTapUiEntryPoint"
}
