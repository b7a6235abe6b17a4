/*
 * Holds the route key shared by the NavHost start destination and its composable registration.
 */
package com.britetix.moments.ui.composev2.spotifydeeplink

object NavigationDestinations {
    const val SPOTIFY_DEEP_LINK_ROUTE = "SPOTIFY_DEEP_LINK_ROUTE"
}
