/*
 * Holds the platform names listed as supported for Spotify.
 */
package com.britetix.moments.jabralib.devices.definition

data class SpotifyDefinition(
    val supportedPlatforms: List<String>
)
