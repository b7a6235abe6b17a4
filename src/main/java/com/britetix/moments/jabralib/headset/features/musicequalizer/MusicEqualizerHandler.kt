/*
 * Contract for a music equalizer source: a synchronous read of the current value, a suspending
 * write that reports success or error, and callback subscription for changes.
 */
package com.britetix.moments.jabralib.headset.features.musicequalizer

import com.britetix.moments.jabralib.headset.features.MusicEqualizer
import com.britetix.moments.jabralib.util.Result

interface MusicEqualizerHandler {
    fun getMusicEqualizer(): MusicEqualizer
    suspend fun setMusicEqualizer(musicEqualizer: MusicEqualizer): Result<Unit>
    fun subscribeToMusicEqualizer(onMusicEqualizerChanged: (MusicEqualizer) -> Unit)
    fun unsubscribeFromMusicEqualizer(onMusicEqualizerChanged: (MusicEqualizer) -> Unit)
}
