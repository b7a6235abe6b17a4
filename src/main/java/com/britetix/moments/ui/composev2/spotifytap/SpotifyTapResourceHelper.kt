package com.britetix.moments.ui.composev2.spotifytap

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.britetix.moments.R
import com.britetix.moments.ui.util.getString

object SpotifyTapResourceHelper {

    val spotifyTapResources: SpotifyTapResources
        get() = SpotifyTapResources(
            headerSpotifyTap = getString(R.string.spotify_title),
            spotifyNotInstalledCaption = getString(R.string.va_not_installed_caption),
            headerEnableSpotifyTap = getString(R.string.spotify_enable_spotify_tap_hdr),
            textIntro = getString(R.string.spotify_intro_txt),
            headerInstallSpotify = getString(R.string.va_install_spotify_hdr),
            textInstallSpotify = getString(R.string.va_install_spotify_txt),
            buttonGoToGooglePlay = getString(R.string.va_go_to_google_play),
            buttonCancel = getString(R.string.common_cancel_btn),
            headerEnableSpotifyTapDisableVA = getString(R.string.spotify_enable_spotify_disable_va_hdr),
            textEnableSpotifyTapDisableVA = getString(R.string.spotify_enable_spotify_disable_va_txt),
            buttonEnableSpotifyTap = getString(R.string.spotify_enable_spotify_tap_btn),
            headerEnableVaTapDisableSpotify = getString(R.string.spotify_disable_spotify_enable_va_hdr),
            textEnableVaTapDisableSpotify = getString(R.string.spotify_disable_spotify_enable_va_txt),
            buttonEnableVaTapDisableSpotify = getString(R.string.spotify_disable_spotify_tap_btn),
            headerDeepLinkAccess = getString(R.string.spotify_deep_link_hdr),
            textDeepLinkAccess = getString(R.string.spotify_deep_link_txt),
            buttonLatestVersion = getString(R.string.spotify_deep_link_btn)
        )

    /**
     * Composable counterpart of `spotifyTapResources`: it uses the same string ids for the same
     * fields, but resolves them through `stringResource`, so it can only be called during
     * composition. Keep both field-to-id mappings identical, or tests will check different text
     * from what the app shows.
     */
    @Composable
    fun getSpotifyTapResourcesForTest(): SpotifyTapResources {
        return SpotifyTapResources(
            headerSpotifyTap = stringResource(R.string.spotify_title),
            spotifyNotInstalledCaption = stringResource(R.string.va_not_installed_caption),
            headerEnableSpotifyTap = stringResource(R.string.spotify_enable_spotify_tap_hdr),
            textIntro = stringResource(R.string.spotify_intro_txt),
            headerInstallSpotify = stringResource(R.string.va_install_spotify_hdr),
            textInstallSpotify = stringResource(R.string.va_install_spotify_txt),
            buttonGoToGooglePlay = stringResource(R.string.va_go_to_google_play),
            buttonCancel = stringResource(R.string.common_cancel_btn),
            headerEnableSpotifyTapDisableVA = stringResource(R.string.spotify_enable_spotify_disable_va_hdr),
            textEnableSpotifyTapDisableVA = stringResource(R.string.spotify_enable_spotify_disable_va_txt),
            buttonEnableSpotifyTap = stringResource(R.string.spotify_enable_spotify_tap_btn),
            headerEnableVaTapDisableSpotify = stringResource(R.string.spotify_disable_spotify_enable_va_hdr),
            textEnableVaTapDisableSpotify = stringResource(R.string.spotify_disable_spotify_enable_va_txt),
            buttonEnableVaTapDisableSpotify = stringResource(R.string.spotify_disable_spotify_tap_btn),
            headerDeepLinkAccess = stringResource(R.string.spotify_deep_link_hdr),
            textDeepLinkAccess = stringResource(R.string.spotify_deep_link_txt),
            buttonLatestVersion = stringResource(R.string.spotify_deep_link_btn)
        )
    }
}
