/*
 * Lists the three bottom sheets the Spotify tap screen shows.
 */
package com.britetix.moments.ui.composev2.spotifytap

enum class SpotifyBottomSheetType {
    INSTALL_SPOTIFY,
    ENABLE_SPOTIFY_TAP,
    DISABLE_SPOTIFY_TAP,
}
