/*
 * Selects which audio focus request and release calls DuckableSoundPlayer makes.
 */
package com.britetix.moments.util.soundplayer

enum class AudioFocusRequestDuration {
    SHORT, UNKNOWN
}
