/*
 * Gathers the four strings shown on the Spotify deep link screen into one SpotifyDeepLinkResources
 * value. Both builders read the same resource ids in the same order and differ only in how each
 * string is looked up.
 */
package com.britetix.moments.ui.composev2.spotifydeeplink

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource
import com.britetix.moments.R
import com.britetix.moments.ui.util.getString

object SpotifyDeepLinkResourceHelper {

    data class SpotifyDeepLinkResources(
        val spotifyDeepLinkHdr: String,
        val spotifyDeepLinkTxt: String,
        val spotifyDeepLinkVaDisabledTxt: String,
        val spotifyDeepLinkBtn: String,
    )

    /**
     * Looks each string up through the app's getString helper and is not composable, so it can be
     * called outside a composition.
     */
    fun getSpotifyDeepLinkResources(): SpotifyDeepLinkResources {
        return SpotifyDeepLinkResources(
            spotifyDeepLinkHdr = getString(R.string.spotify_deep_link_hdr),
            spotifyDeepLinkTxt = getString(R.string.spotify_deep_link_txt),
            spotifyDeepLinkVaDisabledTxt = getString(R.string.spotify_deep_link_va_disabled_txt),
            spotifyDeepLinkBtn = getString(R.string.spotify_deep_link_btn),
        )
    }

    @Composable
    @ReadOnlyComposable
    @Suppress("unused")
    fun getSpotifyDeepLinkResourcesForTest(): SpotifyDeepLinkResources {
        return SpotifyDeepLinkResources(
            spotifyDeepLinkHdr = stringResource(R.string.spotify_deep_link_hdr),
            spotifyDeepLinkTxt = stringResource(R.string.spotify_deep_link_txt),
            spotifyDeepLinkVaDisabledTxt = stringResource(R.string.spotify_deep_link_va_disabled_txt),
            spotifyDeepLinkBtn = stringResource(R.string.spotify_deep_link_btn),
        )
    }
}
