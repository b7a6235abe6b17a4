/*
 * Holds small composable helpers: a preview wrapper around SpotifyDeepLinkScreenForTest, an empty
 * no-op slot, and an icon drawn from the close drawable and labelled backIcon.
 */
package com.britetix.moments.ui.composev2.spotifydeeplink

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.britetix.moments.R

@Composable
internal fun previewSpotifyDeepLinkScreen() {
    SpotifyDeepLinkScreenForTest()
}

@Composable
internal fun emptyContent() {}

@Composable
internal fun backIconContent() {
    Icon(
        painter = painterResource(R.drawable.ic_close_icon),
        contentDescription = "backIcon",
    )
}
