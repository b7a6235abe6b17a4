/*
 * Snapshot of whether a soundscape is playing and which one, null when none.
 */
package com.britetix.moments.soundscapes

data class SoundscapePlaybackData(val isPlaying: Boolean, val soundscapeFile: SoundscapeFile?)
