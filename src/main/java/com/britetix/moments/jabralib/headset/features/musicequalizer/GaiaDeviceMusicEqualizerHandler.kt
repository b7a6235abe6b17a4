/*
 * Caches the headset's music equalizer and refreshes it from the equalizer handler on a
 * main-dispatcher coroutine, both at construction and when the Gaia device reports a gain change.
 * Each subscription registers its own gain-change listener on the device and records it in
 * gainListeners, so unsubscribing can remove that same listener. Writes replace the cache with the
 * given equalizer and notify subscribers before the device write. If the write fails, the previous
 * value is restored and subscribers are notified again.
 */
package com.britetix.moments.jabralib.headset.features.musicequalizer

import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.jabralib.headset.equalizer.handler.EqualizerHandler
import com.britetix.moments.jabralib.headset.features.HeadsetFeatureMapper
import com.britetix.moments.jabralib.headset.features.MusicEqualizer
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArraySet

class GaiaDeviceMusicEqualizerHandler(
    private val headsetFeatureMapper: HeadsetFeatureMapper,
    private val equalizerHandler: EqualizerHandler,
    private val gaiaDevice: GaiaDevice,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : MusicEqualizerHandler {
    private val musicEqualizerSubscribers = CopyOnWriteArraySet<((MusicEqualizer) -> Unit)>()
    private var cachedEqualizer = MusicEqualizer()
    /**
     * Maps each subscriber callback to the device listener created for it, so unsubscribe can hand
     * that exact listener instance back to the device.
     */
    private val gainListeners = mutableMapOf<((MusicEqualizer) -> Unit), () -> Unit>()

    init {
        getEqualizerState()
    }

    private fun getEqualizerState() {
        // Each call starts a new coroutine that nothing waits for, so refreshes started close
        // together can finish in any order, and the last one to finish sets the cache.
        CoroutineScope(mainDispatcher).launch {
            val eqState = equalizerHandler.getEqualizerState()
            cachedEqualizer = headsetFeatureMapper.mapToEqualizerFeature(eqState)
            musicEqualizerSubscribers.forEach { onChange -> onChange(cachedEqualizer) }
        }
    }

    override fun getMusicEqualizer(): MusicEqualizer = cachedEqualizer

    override suspend fun setMusicEqualizer(musicEqualizer: MusicEqualizer): Result<Unit> {
        val gainPercentages = musicEqualizer.gainPercentages ?: return Result.Success(Unit)

        val oldEqualizer = cachedEqualizer

        // The whole argument becomes the cache, not only its gains. A null gain list has already
        // returned success above with nothing changed.
        cachedEqualizer = musicEqualizer
        musicEqualizerSubscribers.forEach { onChange ->
            onChange(cachedEqualizer)
        }

        return when (val result = equalizerHandler.setEqualizerGainPercentages(gainPercentages)) {
            is Result.Success -> {
                Result.Success(Unit)
            }

            is Result.Error -> {
                // On a failed write the pre-call value is restored and announced, so subscribers
                // see the change undone.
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
        onMusicEqualizerChanged(cachedEqualizer)
        // Each subscriber gets its own listener, so with three subscribers one device gain change
        // starts three refreshes, and each refresh notifies every subscriber.
        val gainChangeListener: () -> Unit = {
            getEqualizerState()
        }
        gainListeners[onMusicEqualizerChanged] = gainChangeListener
        gaiaDevice.addGainsChangeListener(gainChangeListener)
    }

    override fun unsubscribeFromMusicEqualizer(onMusicEqualizerChanged: (MusicEqualizer) -> Unit) {
        musicEqualizerSubscribers.remove(onMusicEqualizerChanged)
        // A callback that was never subscribed has no entry here, so only its removal from the
        // subscriber set takes place.
        gainListeners[onMusicEqualizerChanged]?.let {
            gaiaDevice.removeGainsChangeListener(it)
            gainListeners.remove(onMusicEqualizerChanged)
        }
    }
}
