/*
 * Hides the device transport that switches Spotify Tap, so one handler works over any transport.
 */
package com.britetix.moments.jabralib.headset.spotify

import com.britetix.moments.jabralib.util.Result

internal interface SpotifyAPI {
    suspend fun isEnabled(): Boolean
    suspend fun disable(): Result<Unit>
    suspend fun enable(): Result<Unit>
}
