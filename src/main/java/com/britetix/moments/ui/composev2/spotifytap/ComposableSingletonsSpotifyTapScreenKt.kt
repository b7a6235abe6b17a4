/*
 * Holds ready-made composable lambdas that preview the Spotify tap screen and each bottom sheet
 * variant. Each sheet lambda builds a SpotifyTapUiState from one SpotifyBottomSheetType and the
 * test resources, then passes it to BottomSheetContent.
 */
package com.britetix.moments.ui.composev2.spotifytap

import androidx.compose.runtime.Composable

@Suppress("all")
public object ComposableSingletonsSpotifyTapScreenKt {
    /**
     * Renders SpotifyTapScreenForTest with no arguments, so its preview state comes from that
     * function.
     */
    internal val spotifyTapScreenPreviewContent: @Composable () -> Unit = {
        SpotifyTapScreenForTest()
    }

    /**
     * Only bottomSheetType differs between this lambda and the next two.
     */
    internal val installSpotifyBottomSheetContent: @Composable () -> Unit = {
        BottomSheetContent(
            SpotifyTapUiState(
                bottomSheetType = SpotifyBottomSheetType.INSTALL_SPOTIFY,
                spotifyTapResources = SpotifyTapResourceHelper.getSpotifyTapResourcesForTest(),
            ),
        )
    }

    internal val enableSpotifyTapBottomSheetContent: @Composable () -> Unit = {
        BottomSheetContent(
            SpotifyTapUiState(
                bottomSheetType = SpotifyBottomSheetType.ENABLE_SPOTIFY_TAP,
                spotifyTapResources = SpotifyTapResourceHelper.getSpotifyTapResourcesForTest(),
            ),
        )
    }

    internal val disableSpotifyTapBottomSheetContent: @Composable () -> Unit = {
        BottomSheetContent(
            SpotifyTapUiState(
                bottomSheetType = SpotifyBottomSheetType.DISABLE_SPOTIFY_TAP,
                spotifyTapResources = SpotifyTapResourceHelper.getSpotifyTapResourcesForTest(),
            ),
        )
    }
}
