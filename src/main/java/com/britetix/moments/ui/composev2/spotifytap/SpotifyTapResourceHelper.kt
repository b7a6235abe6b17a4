/*
 * Builds SpotifyTapResources, the set of localized strings that the Spotify Tap screen and its
 * sheets read from state, in two ways. The property reads each string through getString, so it can
 * be used outside composition, for example while a view model fills its state. The composable
 * function reads the same string ids through stringResource, so it works only inside a
 * composition, such as the test screen. Both fill all seventeen fields from matching ids, so a new
 * field has to be added to both.
 */
package com.britetix.moments.ui.composev2.spotifytap

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.britetix.moments.R
import com.britetix.moments.ui.util.getString

object SpotifyTapResourceHelper {

    /**
     * A getter with no backing field: every read builds a new object and calls getString again for
     * each string, and nothing is cached.
     */
    val spotifyTapResources: SpotifyTapResources
        get() = SpotifyTapResources(
            spotifyTitle = getString(R.string.spotify_title),
            vaNotInstalledCaption = getString(R.string.va_not_installed_caption),
            spotifyEnableSpotifyTapHdr = getString(R.string.spotify_enable_spotify_tap_hdr),
            spotifyIntroTxt = getString(R.string.spotify_intro_txt),
            vaInstallSpotifyHdr = getString(R.string.va_install_spotify_hdr),
            vaInstallSpotifyTxt = getString(R.string.va_install_spotify_txt),
            vaGoToGooglePlay = getString(R.string.va_go_to_google_play),
            commonCancelBtn = getString(R.string.common_cancel_btn),
            spotifyEnableSpotifyDisableVaHdr = getString(R.string.spotify_enable_spotify_disable_va_hdr),
            spotifyEnableSpotifyDisableVaTxt = getString(R.string.spotify_enable_spotify_disable_va_txt),
            spotifyEnableSpotifyTapBtn = getString(R.string.spotify_enable_spotify_tap_btn),
            spotifyDisableSpotifyEnableVaHdr = getString(R.string.spotify_disable_spotify_enable_va_hdr),
            spotifyDisableSpotifyEnableVaTxt = getString(R.string.spotify_disable_spotify_enable_va_txt),
            spotifyDisableSpotifyTapBtn = getString(R.string.spotify_disable_spotify_tap_btn),
            spotifyDeepLinkHdr = getString(R.string.spotify_deep_link_hdr),
            spotifyDeepLinkTxt = getString(R.string.spotify_deep_link_txt),
            spotifyDeepLinkBtn = getString(R.string.spotify_deep_link_btn)
        )

    /**
     * Composable because stringResource takes its resources from the current composition, so
     * calling this outside a composable does not compile.
     */
    @Composable
    fun getSpotifyTapResourcesForTest(): SpotifyTapResources {
        // The same field-to-id pairs, in the same order, as the property above.
        return SpotifyTapResources(
            spotifyTitle = stringResource(R.string.spotify_title),
            vaNotInstalledCaption = stringResource(R.string.va_not_installed_caption),
            spotifyEnableSpotifyTapHdr = stringResource(R.string.spotify_enable_spotify_tap_hdr),
            spotifyIntroTxt = stringResource(R.string.spotify_intro_txt),
            vaInstallSpotifyHdr = stringResource(R.string.va_install_spotify_hdr),
            vaInstallSpotifyTxt = stringResource(R.string.va_install_spotify_txt),
            vaGoToGooglePlay = stringResource(R.string.va_go_to_google_play),
            commonCancelBtn = stringResource(R.string.common_cancel_btn),
            spotifyEnableSpotifyDisableVaHdr = stringResource(R.string.spotify_enable_spotify_disable_va_hdr),
            spotifyEnableSpotifyDisableVaTxt = stringResource(R.string.spotify_enable_spotify_disable_va_txt),
            spotifyEnableSpotifyTapBtn = stringResource(R.string.spotify_enable_spotify_tap_btn),
            spotifyDisableSpotifyEnableVaHdr = stringResource(R.string.spotify_disable_spotify_enable_va_hdr),
            spotifyDisableSpotifyEnableVaTxt = stringResource(R.string.spotify_disable_spotify_enable_va_txt),
            spotifyDisableSpotifyTapBtn = stringResource(R.string.spotify_disable_spotify_tap_btn),
            spotifyDeepLinkHdr = stringResource(R.string.spotify_deep_link_hdr),
            spotifyDeepLinkTxt = stringResource(R.string.spotify_deep_link_txt),
            spotifyDeepLinkBtn = stringResource(R.string.spotify_deep_link_btn)
        )
    }
}
