/*
 * Chooses voice focus (SHORT) or playback focus (UNKNOWN) in DuckableSoundPlayer.
 */
package com.britetix.moments.soundplayer

enum class AudioFocusRequestDuration {
    SHORT, UNKNOWN
}
