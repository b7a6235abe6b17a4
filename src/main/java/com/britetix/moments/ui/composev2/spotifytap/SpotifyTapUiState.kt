/*
 * Holds the state of a Spotify tap settings screen, including whether a bottom sheet shows and
 * which kind.
 */
package com.britetix.moments.ui.composev2.spotifytap

/**
 * spotifyInstalled starts as null, a third value apart from true and false; every other field has
 * a non-null default.
 */
data class SpotifyTapUiState(
    var enableSpotifyTapChecked: Boolean = false,
    var showBottomSheet: Boolean = false,
    var spotifyInstalled: Boolean? = null,
    var isBistoSelected: Boolean = false,
    var bottomSheetType: SpotifyBottomSheetType = SpotifyBottomSheetType.ENABLE_SPOTIFY_TAP,
    val spotifyTapResources: SpotifyTapResources = SpotifyTapResourceHelper.spotifyTapResources,
)
