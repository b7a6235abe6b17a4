/*
 * Exposes a headset's MySound features by first checking support through FeatureSupportHandler,
 * then forwarding each call to MySoundProxy on the given dispatcher. The combined MySoundState is
 * read through three CachedValue instances: the state cache is built from the enabled and
 * personalized caches, and a successful write of enabled or gains clears all three so the next
 * read refetches. Tone playback is offered as a ToneGenerator object that maps a side to a
 * PlayToneChannel. Play-tone-mode changes come from one proxy subscription and are passed on to a
 * list of listeners; the proxy is subscribed when the first listener is added and unsubscribed
 * when the last is removed.
 */
package com.britetix.moments.jabralib.headset.mysound.handler

import com.britetix.moments.jabralib.headset.featuresupport.FeatureSupportHandler
import com.britetix.moments.jabralib.headset.mysound.MySoundGains
import com.britetix.moments.jabralib.headset.mysound.MySoundState
import com.britetix.moments.jabralib.headset.mysound.ToneGenerator
import com.britetix.moments.jabralib.headset.mysound.ToneStoppedListener
import com.britetix.moments.jabralib.headset.mysound.proxy.MySoundProxy
import com.britetix.moments.jabralib.util.CachedValue
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.loge
import com.britetix.sdk.impl.jni.PlayToneChannel
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BritetixDeviceMySoundHandler(
    private val proxy: MySoundProxy,
    private val featureSupportHandler: FeatureSupportHandler,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) : MySoundHandler {

    /**
     * Holds the combined state; its refresh lambda calls getMySoundStatePrivate, which in turn
     * reads the two caches below.
     */
    private val cachedMySoundState = CachedValue(
        refreshCache = {
            getMySoundStatePrivate()
        }
    )

    private val cachedMySoundPersonalized = CachedValue(
        refreshCache = { proxy.getMySoundPersonalized() }
    )

    private val cachedMySoundEnabled = CachedValue(
        refreshCache = { proxy.getMySoundEnabled() }
    )

    /**
     * Set only while the proxy subscription is active, so the proxy is subscribed and unsubscribed
     * once rather than once per listener.
     */
    private var subscribedToPlayToneMode = false
    /**
     * Copy-on-write lets onPlayToneModeChanged iterate over the listeners while others are added
     * or removed.
     */
    private val playToneModeListeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private suspend fun getMySoundStatePrivate(): MySoundState = withContext(dispatcher) {
        val isSupported = featureSupportHandler.isMySoundSupported()
        // An error result and a success holding false are treated the same way: both give an
        // all-false state.
        if (isSupported !is Result.Success || !isSupported.value) {
            MySoundState(
                supported = false,
                enabled = false,
                configured = false
            )
        } else {
            val mySoundEnabledResult = cachedMySoundEnabled.get()
            // Only the enabled fetch decides the outcome. If the personalized fetch fails,
            // configured falls back to false, so enabled=Success(true) with personalized=Error
            // gives supported=true, enabled=true, configured=false.
            if (mySoundEnabledResult is Result.Success) {
                val mySoundPersonalizedResult = cachedMySoundPersonalized.get()
                MySoundState(
                    supported = true,
                    enabled = mySoundEnabledResult.value,
                    configured = mySoundPersonalizedResult.successOrNull() ?: false
                )
            } else {
                // A failed enabled fetch is logged and reported as unsupported, the same result as
                // a headset without the feature.
                loge((mySoundEnabledResult as Result.Error).exception.message ?: "Unknown error")
                MySoundState(
                    supported = false,
                    enabled = false,
                    configured = false
                )
            }
        }
    }

    /**
     * Returns the cached state; the first call, or the first after invalidateCache, runs
     * getMySoundStatePrivate.
     */
    override suspend fun getMySoundState(): MySoundState = withContext(dispatcher) {
        cachedMySoundState.get()
    }

    /**
     * All three caches are cleared together because the state cache is built from the other two;
     * clearing only the state would rebuild it from old enabled and personalized values.
     */
    private fun invalidateCache() {
        cachedMySoundState.invalidate()
        cachedMySoundEnabled.invalidate()
        cachedMySoundPersonalized.invalidate()
    }

    override suspend fun setMySoundEnabled(enabled: Boolean): Result<Unit> = withContext(dispatcher) {
        // The check `!= true` rejects both an error result and a success holding false.
        if (featureSupportHandler.isMySoundSupported().successOrNull() != true) {
            Result.Error(MySoundProxy.MySoundNotSupportedException())
        } else {
            val result = proxy.setMySoundEnabled(enabled)
            when (result) {
                is Result.Error -> {
                    loge(result.exception.message ?: "Unknown error")
                }
                is Result.Success -> {
                    // Only a successful write clears the caches; after a failure the cached values
                    // stay as they were.
                    invalidateCache()
                }
            }
            return@withContext result
        }
    }

    override suspend fun setMySoundGains(gains: MySoundGains, masterGain: Float):
        Result<Unit> =
        withContext(dispatcher) {
            if (featureSupportHandler.isMySoundSupported().successOrNull() != true) {
                Result.Error(MySoundProxy.MySoundNotSupportedException())
            } else {
                // The gains are split into two lists in the same order, so index i of the
                // frequency list and index i of the gain list come from the same entry.
                val result = proxy.setMySoundGains(
                    gains.gains.map { it.freq },
                    gains.gains.map { it.gain },
                    masterGain
                )
                when (result) {
                    is Result.Error -> {
                        loge(result.exception.message ?: "Unknown error")
                    }
                    is Result.Success -> {
                        invalidateCache()
                    }
                }
                return@withContext result
            }
        }

    /**
     * The play tone mode is not cached; every call goes to the proxy.
     */
    override suspend fun getMySoundPlayToneMode(): Result<Boolean> = withContext(dispatcher) {
        if (featureSupportHandler.isMySoundSupported().successOrNull() != true) {
            Result.Error(MySoundProxy.MySoundNotSupportedException())
        } else {
            proxy.getMySoundPlayToneMode()
        }
    }

    override suspend fun setMySoundPlayToneMode(enabled: Boolean): Result<Unit> =
        withContext(dispatcher) {
            if (featureSupportHandler.isMySoundSupported().successOrNull() != true) {
                Result.Error(MySoundProxy.MySoundNotSupportedException())
            } else {
                proxy.setMySoundPlayToneMode(enabled)
            }
        }

    override suspend fun getMySoundToneGenerator(): Result<ToneGenerator> =
        withContext(dispatcher) {
            if (featureSupportHandler.isMySoundSupported().successOrNull() != true) {
                Result.Error(MySoundProxy.MySoundNotSupportedException())
            } else {

                // The returned generator does not check support again; each play and stop call
                // goes straight to the proxy.
                Result.Success(
                    object : ToneGenerator {
                        override suspend fun play(
                            freqHz: Int,
                            durationMillis: Long,
                            side: ToneGenerator.Side,
                            dbLevel: Float,
                            toneStoppedListener: ToneStoppedListener
                        ): Result<Unit> {
                            val channel = when (side) {
                                ToneGenerator.Side.LEFT -> PlayToneChannel.LEFT_CHANNEL
                                ToneGenerator.Side.RIGHT -> PlayToneChannel.RIGHT_CHANNEL
                                ToneGenerator.Side.LEFT_AND_RIGHT -> PlayToneChannel.LEFT_CHANNEL // both sides are played on the left channel
                            }
                            // The proxy's stop callback passes two values, and both are ignored;
                            // the listener is only told that the tone stopped.
                            return proxy.playTone(
                                frequency = freqHz,
                                dbLevel = dbLevel,
                                duration = durationMillis,
                                channel = channel,
                                onToneStopped = { _, _ -> toneStoppedListener.notifyToneStopped() }
                            )
                        }

                        override suspend fun stop() = proxy.stopTone()

                        // The receiver is nullable, so onToneStopped is called only when there is
                        // a listener.
                        private fun ToneStoppedListener?.notifyToneStopped() {
                            this?.onToneStopped()
                        }
                    }
                )
            }
        }

    override fun subscribeToMySoundPlayToneMode(subscriber: (Boolean) -> Unit) {
        // The proxy is subscribed only when no listener is registered and no subscription is
        // active.
        if (playToneModeListeners.isEmpty() && !subscribedToPlayToneMode) {
            proxy.subscribeToMySoundPlayToneMode(::onPlayToneModeChanged)
            subscribedToPlayToneMode = true
        }
        // The same lambda can be added twice; it is then called twice per change, and each remove
        // takes away one entry.
        playToneModeListeners.add(subscriber)
    }

    /**
     * Passes each mode change to every registered listener, in the order they were added.
     */
    private fun onPlayToneModeChanged(playToneMode: Boolean) {
        playToneModeListeners.forEach { it.invoke(playToneMode) }
    }

    override fun unsubscribeFromMySoundPlayToneMode(subscriber: (Boolean) -> Unit) {
        playToneModeListeners.remove(subscriber)
        // The proxy subscription is released only after the last listener is removed.
        if (playToneModeListeners.isEmpty() && subscribedToPlayToneMode) {
            proxy.unsubscribeFromMySoundPlayToneMode()
            subscribedToPlayToneMode = false
        }
    }
}
