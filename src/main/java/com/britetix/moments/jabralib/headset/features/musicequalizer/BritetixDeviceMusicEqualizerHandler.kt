/*
 * Keeps an in-memory copy of the headset's music equalizer, loads it from the equalizer handler in
 * a coroutine started at construction, and pushes each change to registered callbacks. Reads come
 * only from the cache. Writes update the cache and notify subscribers before the device write,
 * then restore the previous value and notify again if the write fails. Until the prefetch
 * finishes, readers and new subscribers see a default MusicEqualizer().
 */
package com.britetix.moments.jabralib.headset.features.musicequalizer

import com.britetix.moments.jabralib.headset.equalizer.handler.EqualizerHandler
import com.britetix.moments.jabralib.headset.features.HeadsetFeatureMapper
import com.britetix.moments.jabralib.headset.features.MusicEqualizer
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArraySet

class BritetixDeviceMusicEqualizerHandler(
    private val equalizerHandler: EqualizerHandler,
    private val headsetFeatureMapper: HeadsetFeatureMapper,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : MusicEqualizerHandler {
    private var cachedEqualizer = MusicEqualizer()
    /**
     * Copy-on-write set: notification loops iterate a snapshot, so a callback may unsubscribe
     * during a loop, and adding the same lambda instance twice keeps one entry.
     */
    private val musicEqualizerSubscribers = CopyOnWriteArraySet<((MusicEqualizer) -> Unit)>()

    init {
        CoroutineScope(dispatcher).launch {
            setupChangedListenerAndPrefetchEqualizer()
        }
    }

    private suspend fun setupChangedListenerAndPrefetchEqualizer() {
        // This prefetch sends the loaded value to anyone who subscribed earlier.
        cachedEqualizer = headsetFeatureMapper.mapToEqualizerFeature(
            equalizerHandler.getEqualizerState()
        )
        musicEqualizerSubscribers.forEach { onChange ->
            onChange(cachedEqualizer)
        }
    }

    override fun getMusicEqualizer(): MusicEqualizer = cachedEqualizer

    override suspend fun setMusicEqualizer(musicEqualizer: MusicEqualizer): Result<Unit> {
        // A null gain list counts as nothing to write, so the cache stays unchanged, no one is
        // notified and success is returned.
        val gainPercentages = musicEqualizer.gainPercentages ?: return Result.Success(Unit)
        val oldEqualizer = cachedEqualizer
        // Only the gains are taken from the argument, and every other field keeps its cached
        // value.
        cachedEqualizer = cachedEqualizer.copy(gainPercentages = gainPercentages)
        musicEqualizerSubscribers.forEach { onChange ->
            onChange(cachedEqualizer)
        }

        return when (val result = equalizerHandler.setEqualizerGainPercentages(gainPercentages)) {
            is Result.Success -> {
                Result.Success(Unit)
            }

            is Result.Error -> {
                // A failed write brings back the value from before the call and announces it, so
                // subscribers see the optimistic change undone.
                cachedEqualizer = oldEqualizer
                musicEqualizerSubscribers.forEach { onChange ->
                    onChange(cachedEqualizer)
                }
                Result.Error(result.exception)
            }
        }
    }

    override fun subscribeToMusicEqualizer(onMusicEqualizerChanged: (MusicEqualizer) -> Unit) {
        musicEqualizerSubscribers.add(onMusicEqualizerChanged)
        // The new subscriber is called at once with the current cache, which is still the default
        // if the prefetch has not finished.
        onMusicEqualizerChanged(cachedEqualizer)
    }

    override fun unsubscribeFromMusicEqualizer(onMusicEqualizerChanged: (MusicEqualizer) -> Unit) {
        musicEqualizerSubscribers.remove(onMusicEqualizerChanged)
    }
}
