/*
 * Keeps an in-memory music equalizer that callers can read, replace and observe. setMusicEqualizer
 * stores the new value and pushes it to every registered callback. Subscribing also delivers the
 * current value at once.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.features.MusicEqualizer
import com.britetix.moments.jabralib.headset.features.musicequalizer.MusicEqualizerHandler
import com.britetix.moments.jabralib.util.Result

internal class EmulatedMusicEqualizerHandler : MusicEqualizerHandler {
    /**
     * Initial value returned by reads until the first set; both lists hold five entries.
     */
    private var currentMusicEqualizer = MusicEqualizer(
        supported = true,
        customEqualizerSupported = true,
        listOf(0L,100L,200L,300L,400L),
        listOf(0,25,50,75,100)
    )

    private val musicEqualizerSubscribers = mutableSetOf<(MusicEqualizer) -> Unit>()

    private fun updateMusicEqualizer(value: MusicEqualizer) {
        currentMusicEqualizer = value
        musicEqualizerSubscribers.forEach { it(value) }
    }

    override fun getMusicEqualizer(): MusicEqualizer =
        currentMusicEqualizer

    override fun subscribeToMusicEqualizer(onMusicEqualizerChanged: (MusicEqualizer) -> Unit) {
        // The set stores each callback only once, and unsubscribing needs the same function
        // instance. Callbacks should not subscribe or unsubscribe while they are being notified,
        // since forEach walks the live set.
        musicEqualizerSubscribers.add(onMusicEqualizerChanged)
        onMusicEqualizerChanged(currentMusicEqualizer)
    }

    override fun unsubscribeFromMusicEqualizer(onMusicEqualizerChanged: (MusicEqualizer) -> Unit) {
        musicEqualizerSubscribers.remove(onMusicEqualizerChanged)
    }

    override suspend fun setMusicEqualizer(musicEqualizer: MusicEqualizer): Result<Unit> {
        updateMusicEqualizer(musicEqualizer)
        return Result.Success(Unit)
    }
}
