/*
 * Groups the text values for the Spotify tap UI, which their names mark as headers, body texts and
 * button labels, into one immutable object that can be passed as a single value.
 */
package com.britetix.moments.ui.composev2.spotifytap

/**
 * As a data class, equality and copy cover every property, and each property is a non-null String
 * with no default, so all must be given when it is built.
 */
data class SpotifyTapResources(
    val spotifyTitle: String,
    val vaNotInstalledCaption: String,
    val spotifyEnableSpotifyTapHdr: String,
    val spotifyIntroTxt: String,
    val vaInstallSpotifyHdr: String,
    val vaInstallSpotifyTxt: String,
    val vaGoToGooglePlay: String,
    val commonCancelBtn: String,
    val spotifyEnableSpotifyDisableVaHdr: String,
    val spotifyEnableSpotifyDisableVaTxt: String,
    val spotifyEnableSpotifyTapBtn: String,
    val spotifyDisableSpotifyEnableVaHdr: String,
    val spotifyDisableSpotifyEnableVaTxt: String,
    val spotifyDisableSpotifyTapBtn: String,
    val spotifyDeepLinkHdr: String,
    val spotifyDeepLinkTxt: String,
    val spotifyDeepLinkBtn: String,
)
