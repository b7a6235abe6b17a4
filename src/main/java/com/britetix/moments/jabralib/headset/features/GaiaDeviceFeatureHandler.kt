/*
 * Adapts a GaiaDevice to the FeatureHandler interface, backing six headset settings (hear-through,
 * side tone, auto answer, auto mute, auto pause music and mute reminder) with cached values and
 * answering every other feature with a default object or UnsupportedException. At construction it
 * reads each backed setting from the device on the IO dispatcher, switches to the main dispatcher
 * to apply each result, and registers device listeners that feed the same handler methods. Every
 * handler maps the device value into its cache and then calls onFeaturesChanged, which notifies
 * the generic feature subscribers and the per-feature subscriber sets. Writes enter through
 * updateFeatures, which dispatches by feature type to private setters that call the device, update
 * the cache when the call succeeds, and notify that feature's subscribers. Subscribing delivers
 * the current cached value at once, so callers see a value even before the device has answered.
 */
package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoAnswerCallState
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoMuteMicState
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoPauseMusicState
import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughMixMode
import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughState
import com.britetix.moments.gaialib.vendor.jabracore.data.MuteReminderState
import com.britetix.moments.gaialib.vendor.jabracore.data.SideToneState
import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Every cache starts as supported = false and enabled = false, so any getter or subscribe call
 * made before the device has answered reports the feature as unsupported. The two dispatchers are
 * used only by the initial reads in init.
 */
@Suppress("unused")
class GaiaDeviceFeatureHandler(
    private val device: GaiaDevice,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : FeatureHandler {
    // ---- subscribers
    private val featureChangeSubscribers = CopyOnWriteArraySet<(features: List<Feature>) -> Unit>()
    /**
     * Each set holds callbacks for one feature. CopyOnWriteArraySet lets onFeaturesChanged iterate
     * over a snapshot while other threads add or remove callbacks. Because it is a set, adding the
     * same function object twice stores it once, so it is also invoked once per notification.
     */
    private val hearThroughSubscribers = CopyOnWriteArraySet<(hearThrough: HearThrough) -> Unit>()
    private val activeNoiseCancellationSubscribers =
        CopyOnWriteArraySet<(activeNoiseCancellation: ActiveNoiseCancellation) -> Unit>()
    private val inCallBusyLightSubscribers = CopyOnWriteArraySet<(InCallBusyLight) -> Unit>()
    private val inCallEqualizerSubscribers = CopyOnWriteArraySet<(InCallEqualizer) -> Unit>()
    private val sideToneSubscribers = CopyOnWriteArraySet<(sideTone: SideTone) -> Unit>()
    private val autoAnswerCallSubscribers = CopyOnWriteArraySet<(autoAnswerCall: AutoAnswerCall) -> Unit>()
    private val autoMuteCallSubscribers = CopyOnWriteArraySet<(autoMuteCall: AutoMuteCall) -> Unit>()
    private val autoPauseMusicSubscribers = CopyOnWriteArraySet<(autoPauseMusic: AutoPauseMusic) -> Unit>()
    private val muteReminderToneSubscribers = CopyOnWriteArraySet<(muteReminderTone: MuteReminderTone) -> Unit>()

    // ---- caches
    private var cachedSideTone = SideTone(supported = false, enabled = false)
    /**
     * The hear-through cache is built up field by field by four separate inputs (state, max level,
     * level and mix mode). Each mapper copies the current value, so the fields set by the other
     * inputs survive every update.
     */
    private var cachedHearThrough = HearThrough(supported = false, enabled = false)
    private var cachedAutoAnswerCall = AutoAnswerCall(supported = false, enabled = false)
    /**
     * This is the same AutoMuteCall type that autoMuteCall returns and setAutoMuteCall accepts.
     */
    private var cachedAutoMuteCall = com.britetix.moments.jabralib.headset.features.AutoMuteCall(supported = false, enabled = false)
    private var cachedAutoPauseMusic = AutoPauseMusic(supported = false, enabled = false)
    private var cachedMuteReminderTone = com.britetix.moments.jabralib.headset.features.MuteReminderTone(supported = false, enabled = false)

    /**
     * The initial reads run in a fixed order. Each max level is read before the matching level
     * because the level mappers convert the device index using the cached levelSteps. If a max
     * level read fails, the conversion uses whatever levelSteps the cache holds, or 0 when that is
     * null.
     */
    init {
        // The reads run one after another in a single coroutine on the IO dispatcher, and the Job
        // is not kept. A failed read is dropped by onSuccess, and the cache keeps its default for
        // that field.
        CoroutineScope(ioDispatcher).launch {
            device.getHearThroughState().onSuccess {
                // Cache writes and subscriber callbacks on this path run on the main dispatcher,
                // not on the IO thread that did the read.
                withContext(mainDispatcher) {
                    onHearThroughStateChanged(it)
                }
            }
            // This must come before the level read below, so that the hear-through level is
            // converted to a percentage with the real step count.
            device.getHearThroughMaxLevel().onSuccess {
                withContext(mainDispatcher) {
                    onHearThroughMaxLevelChanged(it)
                }
            }
            device.getHearThroughLevel().onSuccess {
                withContext(mainDispatcher) {
                    onHearThroughLevelChanged(it)
                }
            }
            device.getHearThroughMixMode().onSuccess {
                withContext(mainDispatcher) {
                    onHearThroughMixModeChanged(it)
                }
            }
            // mapToSideToneFeature carries the level fields over from the cache, so reading the
            // state before the levels loses nothing.
            device.getSideToneState().onSuccess {
                withContext(mainDispatcher) {
                    onSideToneStateChanged(it)
                }
            }
            // As with hear-through, the side-tone max level must be known before the level is
            // converted.
            device.getSideToneMaxLevel().onSuccess {
                withContext(mainDispatcher) {
                    onSideToneMaxLevelChanged(it)
                }
            }
            device.getSideToneLevel().onSuccess {
                withContext(mainDispatcher) {
                    onSideToneLevelChanged(it)
                }
            }
            device.getAutoAnswerCallState().onSuccess {
                withContext(mainDispatcher) {
                    onAutoAnswerCallStateChanged(it)
                }
            }
            device.getAutoMuteMicState().onSuccess {
                withContext(mainDispatcher) {
                    onAutoMuteMicStateChanged(it)
                }
            }
            device.getAutoPauseMusicState().onSuccess {
                withContext(mainDispatcher) {
                    onAutoPauseMusicStateChanged(it)
                }
            }
            device.getMuteReminderState().onSuccess {
                withContext(mainDispatcher) {
                    onMuteReminderToneStateChanged(it)
                }
            }
        }
        // The listeners are registered as soon as the coroutine is launched, not after the reads
        // finish, so a pushed change can arrive before or between the initial reads. Listener
        // callbacks call the handlers directly, on whatever thread the device uses. No listener is
        // registered for either max level, so levelSteps only ever comes from the initial reads.
        device.addHearThroughLevelChangeListener(::onHearThroughLevelChanged)
        device.addHearThroughStateChangeListener(::onHearThroughStateChanged)
        device.addHearThroughMixModeChangeListener(::onHearThroughMixModeChanged)
        device.addSideToneStateChangeListener(::onSideToneStateChanged)
        device.addSideToneLevelChangeListener(::onSideToneLevelChanged)
        device.addAutoAnswerCallStateChangeListener(::onAutoAnswerCallStateChanged)
        device.addAutoMuteMicStateChangeListener(::onAutoMuteMicStateChanged)
        device.addAutoPauseMusicStateChangeListener(::onAutoPauseMusicStateChanged)
        device.addMuteReminderStateChangeListener(::onMuteReminderToneStateChanged)
    }

    /**
     * Builds a new object instead of copying the cache. NOT_SUPPORTED gives supported = false,
     * ENABLED gives enabled = true, and any other state gives supported = true with enabled =
     * false.
     */
    private fun mapToAutoAnswerCallFeature(autoAnswerCallState: AutoAnswerCallState): AutoAnswerCall {
        return AutoAnswerCall(
            supported = autoAnswerCallState != AutoAnswerCallState.NOT_SUPPORTED,
            enabled = autoAnswerCallState == AutoAnswerCallState.ENABLED
        )
    }

    /**
     * Same mapping rule as auto answer: only NOT_SUPPORTED makes the feature unsupported, and only
     * ENABLED turns it on.
     */
    private fun mapToAutoMuteCallFeature(autoMuteMicState: AutoMuteMicState): com.britetix.moments.jabralib.headset.features.AutoMuteCall {
        return AutoMuteCall(
            supported = autoMuteMicState != AutoMuteMicState.NOT_SUPPORTED,
            enabled = autoMuteMicState == AutoMuteMicState.ENABLED
        )
    }

    /**
     * Besides mapping supported and enabled, it sets type to IN_EAR_DETECTION on every call,
     * including when the state is NOT_SUPPORTED. That works because type is a mutable property
     * that is set after construction.
     */
    private fun mapToAutoPauseMusicFeature(autoPauseMusicState: AutoPauseMusicState): AutoPauseMusic {
        return AutoPauseMusic(
            supported = autoPauseMusicState != AutoPauseMusicState.NOT_SUPPORTED,
            enabled = autoPauseMusicState == AutoPauseMusicState.ENABLED
        ).apply {
            type = AutoPauseMusic.Type.IN_EAR_DETECTION
        }
    }

    /**
     * Copies the cache so that the level, the step count and the mode are kept. Only ON counts as
     * enabled; any other state except NOT_SUPPORTED is reported as supported but off.
     */
    private fun mapToHearThroughFeature(hearThroughState: HearThroughState): HearThrough {
        return cachedHearThrough.copy(
            supported = hearThroughState != HearThroughState.NOT_SUPPORTED,
            enabled = hearThroughState == HearThroughState.ON
        )
    }

    /**
     * Turns the device's level index into a percentage using the cached step count, so the result
     * depends on onHearThroughMaxLevelChanged having run first. Only levelPercentage changes in
     * the copy.
     */
    private fun mapToHearThroughLevel(hearThroughLevel: Int): HearThrough {
        val levelInPercentage = RangeUtils.indexOfRangeToPercentage(
            hearThroughLevel,
            cachedHearThrough.levelSteps ?: 0
        )
        return cachedHearThrough.copy(
            levelPercentage = levelInPercentage
        )
    }

    /**
     * Stores the device maximum unchanged. The side-tone mapper subtracts one instead: a device
     * maximum of 6 becomes levelSteps 6 here and 5 for side tone.
     */
    private fun mapToHearThroughMaxLevel(maxLevel: Int): HearThrough {
        return cachedHearThrough.copy(
            levelSteps = maxLevel
        )
    }

    /**
     * Maps the device mix mode to the string form held in HearThrough.mode. setHearThroughMixMode
     * maps those strings back, so the two tables must stay in step. NOT_SUPPORTED becomes null,
     * which that setter later rejects. The when covers every enum constant, so a new constant will
     * not compile until it is mapped here.
     */
    private fun mapToHearThroughMixMode(mixMode: HearThroughMixMode): HearThrough {
        val modeString = when (mixMode) {
            HearThroughMixMode.MIX -> "musicAndSurroundings"
            HearThroughMixMode.NO_MIX -> "surroundingsOnly"
            HearThroughMixMode.NOT_SUPPORTED -> null
        }
        return cachedHearThrough.copy(
            mode = modeString
        )
    }

    /**
     * Same mapping rule as the other on/off features: NOT_SUPPORTED means unsupported, and ENABLED
     * alone means on.
     */
    private fun mapToMuteReminderToneFeature(muteReminderState: MuteReminderState): com.britetix.moments.jabralib.headset.features.MuteReminderTone {
        return MuteReminderTone(
            supported = muteReminderState != MuteReminderState.NOT_SUPPORTED,
            enabled = muteReminderState == MuteReminderState.ENABLED
        )
    }

    /**
     * Builds a fresh SideTone but carries levelPercentage and levelSteps over from the cache, so a
     * state change keeps the level data. Only SIDETONE_ENABLED counts as enabled, and only
     * UNSUPPORTED counts as unsupported.
     */
    private fun mapToSideToneFeature(sideToneState: SideToneState): SideTone {
        return SideTone(
            supported = sideToneState != SideToneState.UNSUPPORTED,
            enabled = sideToneState == SideToneState.SIDETONE_ENABLED,
            levelPercentage = cachedSideTone.levelPercentage,
            levelSteps = cachedSideTone.levelSteps
        )
    }

    /**
     * Converts the device index with the cached levelSteps, which holds the device maximum minus
     * one. A missing step count becomes 0.
     */
    private fun mapToSideToneLevel(sideToneLevel: Int): SideTone {
        val level = RangeUtils.indexOfRangeToPercentage(
            sideToneLevel,
            cachedSideTone.levelSteps ?: 0
        )
        return cachedSideTone.copy(levelPercentage = level)
    }

    /**
     * Stores one less than the device maximum. For example, 6 gives 5, and a device maximum of 0
     * gives -1.
     */
    private fun mapToSideToneMaxLevel(maxLevel: Int): SideTone {
        return cachedSideTone.copy(levelSteps = maxLevel - 1)
    }

    /**
     * Replaces the cache wholesale with the mapped value and then broadcasts it. Both the initial
     * read in init and the device listener call it.
     */
    internal fun onAutoAnswerCallStateChanged(
        autoAnswerCallState: AutoAnswerCallState
    ) {
        cachedAutoAnswerCall = mapToAutoAnswerCallFeature(autoAnswerCallState)
        onFeaturesChanged(listOf(cachedAutoAnswerCall))
    }

    internal fun onAutoMuteMicStateChanged(
        autoMuteMicState: AutoMuteMicState
    ) {
        cachedAutoMuteCall = mapToAutoMuteCallFeature(autoMuteMicState)
        onFeaturesChanged(listOf(cachedAutoMuteCall))
    }

    internal fun onAutoPauseMusicStateChanged(
        autoPauseMusicState: AutoPauseMusicState
    ) {
        cachedAutoPauseMusic = mapToAutoPauseMusicFeature(autoPauseMusicState)
        onFeaturesChanged(listOf(cachedAutoPauseMusic))
    }

    /**
     * Generic subscribers receive the list that was passed in. Each per-feature set for
     * hear-through, side tone, auto pause, auto mute and auto answer receives its current cached
     * value on every call, even when some other feature caused the change. For example, a
     * side-tone level event also re-sends the unchanged hear-through cache. Callbacks run on the
     * caller's thread, one after another.
     */
    private fun onFeaturesChanged(features: List<Feature>) {
        featureChangeSubscribers.forEach { it.invoke(features) }
        hearThroughSubscribers.forEach { it.invoke(hearThrough) }
        sideToneSubscribers.forEach { it.invoke(sideTone) }
        autoPauseMusicSubscribers.forEach { it.invoke(autoPauseMusic) }
        autoMuteCallSubscribers.forEach { it.invoke(autoMuteCall) }
        autoAnswerCallSubscribers.forEach { it.invoke(autoAnswerCall) }
    }

    /**
     * Each hear-through handler rewrites the whole cache from a copy of itself and reports it as a
     * single-element list.
     */
    internal fun onHearThroughLevelChanged(hearThroughLevel: Int) {
        cachedHearThrough = mapToHearThroughLevel(hearThroughLevel)
        onFeaturesChanged(listOf(cachedHearThrough))
    }

    /**
     * Only the initial read in init reaches this handler, because no listener is registered for
     * max level changes.
     */
    internal fun onHearThroughMaxLevelChanged(maxLevel: Int) {
        cachedHearThrough = mapToHearThroughMaxLevel(maxLevel)
        onFeaturesChanged(listOf(cachedHearThrough))
    }

    internal fun onHearThroughMixModeChanged(mixMode: HearThroughMixMode) {
        cachedHearThrough = mapToHearThroughMixMode(mixMode)
        onFeaturesChanged(listOf(cachedHearThrough))
    }

    /**
     * This handler is reached both from the initial state read and from the device's state change
     * listener.
     */
    internal fun onHearThroughStateChanged(hearThroughState: HearThroughState) {
        cachedHearThrough = mapToHearThroughFeature(hearThroughState)
        onFeaturesChanged(listOf(cachedHearThrough))
    }

    /**
     * The value is cached and broadcast like the others, though onFeaturesChanged sends
     * per-feature values only to the five sets it lists.
     */
    internal fun onMuteReminderToneStateChanged(muteReminderState: MuteReminderState) {
        cachedMuteReminderTone = mapToMuteReminderToneFeature(muteReminderState)
        onFeaturesChanged(listOf(cachedMuteReminderTone))
    }

    /**
     * Uses the levelSteps already stored by onSideToneMaxLevelChanged to turn the device index
     * into a percentage.
     */
    internal fun onSideToneLevelChanged(sideToneLevel: Int) {
        cachedSideTone = mapToSideToneLevel(sideToneLevel)
        onFeaturesChanged(listOf(cachedSideTone))
    }

    /**
     * Only the initial read in init reaches this handler; the side-tone step count is not
     * refreshed after construction.
     */
    internal fun onSideToneMaxLevelChanged(maxLevel: Int) {
        cachedSideTone = mapToSideToneMaxLevel(maxLevel)
        onFeaturesChanged(listOf(cachedSideTone))
    }

    internal fun onSideToneStateChanged(sideToneState: SideToneState) {
        cachedSideTone = mapToSideToneFeature(sideToneState)
        onFeaturesChanged(listOf(cachedSideTone))
    }

    /**
     * Contacts the device only when the request carries a non-null enabled value that differs from
     * the cache. A null or unchanged value leaves the cache as it is, yet subscribers are still
     * notified and the result is Success. For example, cache false and request true sends ENABLED
     * and stores true. If the device call fails, the message is returned as an error and the cache
     * and subscribers are left untouched. The request's supported flag is ignored.
     */
    private suspend fun setAutoAnswerCallPrivate(autoAnswerCall: AutoAnswerCall): Result<Unit> {
        val autoAnswerCallState = if (autoAnswerCall.enabled == true) AutoAnswerCallState.ENABLED else AutoAnswerCallState.DISABLED

        // The change is made on a copy, so the cache does not change until the device call has
        // succeeded.
        val newAutoAnswerCall = cachedAutoAnswerCall.copy()
        // Only talk to the device when the enabled state actually changes
        if (autoAnswerCall.enabled != null && cachedAutoAnswerCall.enabled != autoAnswerCall.enabled) {
            device.setAutoAnswerCallState(autoAnswerCallState)
                .onFailure { return Result.Error(it.message ?: "Unexpected error") }
            newAutoAnswerCall.enabled = autoAnswerCall.enabled
        }
        // Stores a fresh instance, so the object handed to subscribers is not the working copy.
        cachedAutoAnswerCall = newAutoAnswerCall.copy()
        autoAnswerCallSubscribers.forEach { it.invoke(cachedAutoAnswerCall) }
        return Result.Success(Unit)
    }

    /**
     * Follows the same rule as auto answer: the device is written only when a non-null enabled
     * value differs from the cache, and a failure returns early without changing anything.
     */
    private suspend fun setAutoMuteCallPrivate(autoMuteCall: AutoMuteCall): Result<Unit> {
        val autoMuteMicState = if (autoMuteCall.enabled == true) AutoMuteMicState.ENABLED else AutoMuteMicState.DISABLED

        val newAutoMuteCall = cachedAutoMuteCall.copy()
        if (autoMuteCall.enabled != null && cachedAutoMuteCall.enabled != autoMuteCall.enabled) {
            device.setAutoMuteMicState(autoMuteMicState)
                .onFailure { return Result.Error(it.message ?: "Unexpected error") }
            newAutoMuteCall.enabled = autoMuteCall.enabled
        }
        cachedAutoMuteCall = newAutoMuteCall.copy()
        autoMuteCallSubscribers.forEach { it.invoke(cachedAutoMuteCall) }
        return Result.Success(Unit)
    }

    /**
     * Unlike the other on/off setters, this one is gated on the request's supported flag rather
     * than on a change in value. It writes the device every time supported is true, even when the
     * value is unchanged, and then copies the request's enabled value (null included) into the
     * cache. With supported = false it contacts nothing, keeps the cache and still notifies
     * subscribers.
     */
    private suspend fun setAutoPauseMusicPrivate(autoPauseMusic: AutoPauseMusic): Result<Unit> {
        val autoPauseMusicState = if (autoPauseMusic.enabled == true) AutoPauseMusicState.ENABLED else AutoPauseMusicState.DISABLED

        val newAutoPauseMusic = cachedAutoPauseMusic.copy()
        if (autoPauseMusic.supported) {
            device.setAutoPauseMusicState(autoPauseMusicState)
                .onFailure { return Result.Error(it.message ?: "Unexpected error") }
            newAutoPauseMusic.enabled = autoPauseMusic.enabled
            newAutoPauseMusic.type = AutoPauseMusic.Type.IN_EAR_DETECTION
        }
        // The working copy itself becomes the cache, without the extra copy the sibling setters
        // make.
        cachedAutoPauseMusic = newAutoPauseMusic
        autoPauseMusicSubscribers.forEach { it.invoke(cachedAutoPauseMusic) }
        return Result.Success(Unit)
    }

    /**
     * Sends levelPercentage straight to the device with no index conversion, unlike the side-tone
     * path. On success the whole request object replaces the cache, so its supported, enabled,
     * steps and mode fields replace the cached ones too. A null percentage is reported as
     * UnsupportedException without contacting the device.
     */
    private suspend fun setHearThroughLevel(
        hearThrough: HearThrough
    ): Result<Unit> {
        val levelPercentage = hearThrough.levelPercentage
        return if (levelPercentage == null) {
            Result.Error(UnsupportedException())
        } else {
            device
                .setHearThroughLevel(levelPercentage)
                .fold(
                    onSuccess = {
                        cachedHearThrough = hearThrough
                        hearThroughSubscribers.forEach { it.invoke(cachedHearThrough) }
                        Result.Success(Unit)
                    },
                    onFailure = { Result.Error(it.message ?: "unexpected error") }
                )
        }
    }

    /**
     * Maps the mode string back to the device enum. For example, "musicAndSurroundings" becomes
     * MIX. A null mode, or any string not in the table, returns UnsupportedException without a
     * device call.
     */
    private suspend fun setHearThroughMixMode(hearThrough: HearThrough): Result<Unit> {
        val modeString = hearThrough.mode
        return if (modeString == null) {
            Result.Error(UnsupportedException())
        } else {
            val mixMode = when (modeString) {
                "musicAndSurroundings" -> HearThroughMixMode.MIX
                "surroundingsOnly" -> HearThroughMixMode.NO_MIX
                else -> {
                    // This return leaves setHearThroughMixMode directly with the error, rather
                    // than yielding a value from the when.
                    return Result.Error(UnsupportedException())
                }
            }
            device
                .setHearThroughMixMode(mixMode)
                .fold(
                    onSuccess = {
                        cachedHearThrough = hearThrough
                        hearThroughSubscribers.forEach { it.invoke(cachedHearThrough) }
                        Result.Success(Unit)
                    },
                    onFailure = { Result.Error(it.message ?: "unexpected error") }
                )
        }
    }

    /**
     * Always writes the state, even when it is unchanged. enabled = true sends ON, and both false
     * and null send OFF. On success the request object replaces the whole cache and hear-through
     * subscribers are notified; on failure the message comes back as an error.
     */
    private suspend fun setHearThroughPrivate(hearThrough: HearThrough): Result<Unit> {
        val hearThroughState =
            if (hearThrough.enabled == true) {
                HearThroughState.ON
            } else {
                HearThroughState.OFF
            }

        return device
            .setHearThroughState(hearThroughState)
            .fold(
                onSuccess = {
                    cachedHearThrough = hearThrough
                    hearThroughSubscribers.forEach { it.invoke(cachedHearThrough) }
                    Result.Success(Unit)
                },
                onFailure = { Result.Error(it.message ?: "unexpected error") }
            )
    }

    /**
     * Mirrors the auto answer setter: the device is contacted only when a non-null enabled value
     * differs from the cache, and subscribers are notified on every successful return.
     */
    private suspend fun setMuteReminderTonePrivate(muteReminderTone: com.britetix.moments.jabralib.headset.features.MuteReminderTone): Result<Unit> {
        val muteReminderState = if (muteReminderTone.enabled == true) MuteReminderState.ENABLED else MuteReminderState.DISABLED

        val newMuteReminderTone = cachedMuteReminderTone.copy()
        if (muteReminderTone.enabled != null && cachedMuteReminderTone.enabled != muteReminderTone.enabled) {
            device.setMuteReminderState(muteReminderState)
                .onFailure { return Result.Error(it.message ?: "Unexpected error") }
            newMuteReminderTone.enabled = muteReminderTone.enabled
        }
        cachedMuteReminderTone = newMuteReminderTone.copy()
        muteReminderToneSubscribers.forEach { it.invoke(cachedMuteReminderTone) }
        return Result.Success(Unit)
    }

    /**
     * Writes the state first and the level second, each only when the requested value is non-null
     * and differs from the cache. If the state write succeeds and the level write fails, the error
     * is returned and the cache keeps its old enabled value, because the working copy is dropped.
     */
    private suspend fun setSideTonePrivate(sideTone: SideTone): Result<Unit> {
        val sideToneState = if (sideTone.enabled == true) SideToneState.SIDETONE_ENABLED else SideToneState.SIDETONE_DISABLED

        val newSideTone = cachedSideTone.copy()

        if (sideTone.enabled != null && cachedSideTone.enabled != sideTone.enabled) {
            device.setSideToneState(sideToneState)
                .onFailure { return Result.Error(it.message ?: "unexpected error") }
            newSideTone.enabled = sideTone.enabled
        }

        // The 0 fallback is never sent: the guard below only passes when levelPercentage is
        // non-null.
        val sideToneLevelPercentage = sideTone.levelPercentage ?: 0
        if (sideTone.levelPercentage != null && cachedSideTone.levelPercentage != sideTone.levelPercentage) {
            // The step count comes from the request, not the cache, and defaults to 5 when the
            // request has none. RangeUtils then turns the percentage into a device index within
            // that range.
            val maxLevel = sideTone.levelSteps ?: 5
            val sideToneLevel = RangeUtils.percentageToIndexOfARange(
                sideToneLevelPercentage,
                maxLevel
            )
            device.setSideToneLevel(sideToneLevel)
                .onFailure { return Result.Error(it.message ?: "unexpected error") }
            // The cache stores the requested percentage, not the device index that was sent.
            newSideTone.levelPercentage = sideToneLevelPercentage
        }

        cachedSideTone = newSideTone.copy()
        sideToneSubscribers.forEach { it.invoke(cachedSideTone) }
        return Result.Success(Unit)
    }

    /**
     * Features this handler does not back return a new default object on every read, so two reads
     * are never the same instance.
     */
    override val activeNoiseCancellation: ActiveNoiseCancellation get() = ActiveNoiseCancellation()

    override val audioAnnouncement: AudioAnnouncement get() {
        return AudioAnnouncement()
    }

    override val audioAnnouncementBoomArm: AudioAnnouncementBoomArm get() {
        return AudioAnnouncementBoomArm()
    }

    /**
     * Returns the cached instance itself, not a copy. Its enabled field is mutable, so a caller
     * that changes the returned object changes the cache.
     */
    override val autoAnswerCall: AutoAnswerCall get() {
        return cachedAutoAnswerCall
    }

    override val autoAnswerCallBoomArm: AutoAnswerCallBoomArm get() {
        return AutoAnswerCallBoomArm()
    }

    override val autoMuteCall: AutoMuteCall get() {
        return cachedAutoMuteCall
    }

    override val autoMuteCallBoomArm: AutoMuteCallBoomArm get() {
        return AutoMuteCallBoomArm()
    }

    /**
     * Returns the cached instance; its enabled and type fields can be reassigned by whoever holds
     * it.
     */
    override val autoPauseMusic: AutoPauseMusic get() {
        return cachedAutoPauseMusic
    }

    override val autoRejectCall: AutoRejectCall get() {
        return AutoRejectCall()
    }

    override val autoSleepTimer: AutoSleepTimer get() {
        return AutoSleepTimer()
    }

    override val automaticVolumeAdjustment: AutomaticVolumeAdjustment get() {
        return AutomaticVolumeAdjustment()
    }

    override val buttonSounds: ButtonSounds get() {
        return ButtonSounds()
    }

    override val connectionModeSharedUse: ConnectionMode get() {
        return ConnectionMode()
    }

    override val enableEarcupMicrophone: EnableEarcupMicrophone get() {
        return EnableEarcupMicrophone()
    }

    override val headsetPrompts: HeadsetPrompts get() {
        return HeadsetPrompts()
    }

    /**
     * Returns the hear-through cache, which the four hear-through handlers and the successful
     * hear-through setters replace.
     */
    override val hearThrough: HearThrough get() = cachedHearThrough

    override val hearThroughForMono: HearThroughForMono get() {
        return HearThroughForMono()
    }

    override val inCallBusyLight: InCallBusyLight get() {
        return InCallBusyLight()
    }

    override val inCallEqualizer: InCallEqualizer get() {
        return InCallEqualizer()
    }

    override val incomingCallId: IncomingCallId get() {
        return IncomingCallId()
    }

    override val microphoneQualityIndicator: MicrophoneQualityIndicator get() {
        return MicrophoneQualityIndicator()
    }

    override val multiVibration: MultiVibration get() {
        return MultiVibration()
    }

    override val muteReminderTone: com.britetix.moments.jabralib.headset.features.MuteReminderTone get() {
        return cachedMuteReminderTone
    }

    override val optimizeCallQuality: OptimizeCallQuality get() {
        return OptimizeCallQuality()
    }

    override val pairingList: DevicePairingList get() {
        return DevicePairingList()
    }

    /**
     * Returns the side-tone cache. Its levelSteps holds the device maximum minus one.
     */
    override val sideTone: SideTone get() {
        return cachedSideTone
    }

    override val smartButton: SmartButton get() {
        return SmartButton()
    }

    override val vibration: Vibration get() {
        return Vibration()
    }

    override val voiceControlForCalls: VoiceControlForCalls get() {
        return VoiceControlForCalls()
    }

    override val windMode: WindMode get() {
        return WindMode()
    }

    /**
     * Returns Success without contacting the device or changing any state. The other setters for
     * features this handler does not back return UnsupportedException instead.
     */
    override suspend fun setActiveNoiseCancellation(
        activeNoiseCancellation: ActiveNoiseCancellation
    ): Result<Unit> {
        return Result.Success(Unit)
    }

    /**
     * This setter and the other unbacked setters below return UnsupportedException without
     * touching the device or any cache.
     */
    override suspend fun setAudioAnnoucement(
        audioAnnouncement: AudioAnnouncement
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setAudioAnnouncementBoomArm(
        audioAnnouncementBoomArm: AudioAnnouncementBoomArm
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    /**
     * The setters for backed features all route through updateFeatures. A successful write
     * therefore notifies the per-feature subscribers and then broadcasts to the generic feature
     * subscribers.
     */
    override suspend fun setAutoAnswerCall(
        autoAnswerCall: AutoAnswerCall
    ): Result<Unit> {
        return updateFeatures(listOf(autoAnswerCall))
    }

    override suspend fun setAutoAnswerCallBoomArm(
        autoAnswerCallBoomArm: AutoAnswerCallBoomArm
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setAutoMuteCall(
        autoMuteCall: AutoMuteCall
    ): Result<Unit> {
        return updateFeatures(listOf(autoMuteCall))
    }

    override suspend fun setAutoMuteCallBoomArm(
        autoMuteCallBoomArm: AutoMuteCallBoomArm
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setAutoPauseMusic(
        autoPauseMusic: AutoPauseMusic
    ): Result<Unit> {
        return updateFeatures(listOf(autoPauseMusic))
    }

    override suspend fun setAutoRejectCall(
        autoRejectCall: AutoRejectCall
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setAutoSleepTimer(
        autoSleepTimer: AutoSleepTimer
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setAutomaticVolumeAdjustment(
        automaticVolumeAdjustment: AutomaticVolumeAdjustment
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setButtonSounds(
        buttonSounds: ButtonSounds
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setConnectionMode(
        connectionMode: ConnectionMode
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setEnableEarcupMicrophone(
        enableEarcupMicrophone: EnableEarcupMicrophone
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setHeadsetPrompts(
        headsetPrompts: HeadsetPrompts
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    /**
     * Goes through updateFeatures, which applies state, level and mix mode from this one object.
     */
    override suspend fun setHearThrough(
        hearThrough: HearThrough
    ): Result<Unit> {
        return updateFeatures(listOf(hearThrough))
    }

    override suspend fun setHearThroughForMono(
        hearThroughForMono: HearThroughForMono
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setInCallBusyLight(
        inCallBusyLight: InCallBusyLight
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setInCallEqualizer(
        inCallEqualizer: InCallEqualizer
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setIncomingCallId(
        incomingCallId: IncomingCallId
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setMicrophoneQualityIndicator(
        microphoneQualityIndicator: MicrophoneQualityIndicator
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setMultiVibration(
        multiVibration: MultiVibration
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setMuteReminderTone(muteReminderTone: com.britetix.moments.jabralib.headset.features.MuteReminderTone): Result<Unit> {
        return updateFeatures(listOf(muteReminderTone))
    }

    override suspend fun setOptimizeCallQuality(
        optimizeCallQuality: OptimizeCallQuality
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setPairingList(
        devicePairingList: DevicePairingList
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setSideTone(sideTone: SideTone): Result<Unit> {
        return updateFeatures(listOf(sideTone))
    }

    override suspend fun setSmartButton(
        smartButton: SmartButton
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setVibration(
        vibration: Vibration
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setVoiceControlForCalls(
        voiceControlForCalls: VoiceControlForCalls
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setWindMode(
        windMode: WindMode
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    /**
     * Stores the callback and then calls it at once, on the caller's thread, with the current
     * value. For active noise cancellation that value is always a fresh default object.
     */
    override fun subscribeToActiveNoiseCancellation(onAncChanged: (ActiveNoiseCancellation) -> Unit) {
        activeNoiseCancellationSubscribers.add(onAncChanged)
        onAncChanged(activeNoiseCancellation)
    }

    /**
     * The empty subscribe methods neither store nor call the callback, so such a subscriber never
     * hears anything.
     */
    override fun subscribeToAudioAnnouncement(onAudioAnnouncementChanged: (AudioAnnouncement) -> Unit) {
    }

    override fun subscribeToAudioAnnouncementBoomArm(onAudioAnnouncementBoomArmChanged: (AudioAnnouncementBoomArm) -> Unit) {
    }

    /**
     * Delivers the cached value immediately after registering the callback, so the subscriber
     * starts from the current state.
     */
    override fun subscribeToAutoAnswerCall(onAutoAnswerCallChanged: (AutoAnswerCall) -> Unit) {
        autoAnswerCallSubscribers.add(onAutoAnswerCallChanged)
        onAutoAnswerCallChanged(autoAnswerCall)
    }

    override fun subscribeToAutoAnswerCallBoomArm(onAutoAnswerCallBoomArmChanged: (AutoAnswerCallBoomArm) -> Unit) {
    }

    override fun subscribeToAutoMuteCall(onAutoMuteCallChanged: (AutoMuteCall) -> Unit) {
        autoMuteCallSubscribers.add(onAutoMuteCallChanged)
        onAutoMuteCallChanged(autoMuteCall)
    }

    override fun subscribeToAutoMuteCallBoomArm(onAutoMuteCallBoomArmChanged: (AutoMuteCallBoomArm) -> Unit) {
    }

    override fun subscribeToAutoPauseMusic(onAutoPauseMusicChanged: (AutoPauseMusic) -> Unit) {
        autoPauseMusicSubscribers.add(onAutoPauseMusicChanged)
        onAutoPauseMusicChanged(autoPauseMusic)
    }

    override fun subscribeToAutoRejectCall(onAutoRejectCallChanged: (AutoRejectCall) -> Unit) {
    }

    override fun subscribeToAutoSleepTimer(onAutoSleepTimerChanged: (AutoSleepTimer) -> Unit) {
    }

    override fun subscribeToAutomaticVolumeAdjustment(onAutomaticVolumeAdjustmentChanged: (AutomaticVolumeAdjustment) -> Unit) {
    }

    override fun subscribeToButtonSounds(onButtonSoundsChanged: (ButtonSounds) -> Unit) {
    }

    override fun subscribeToConnectionModeSharedUse(onConnectionModeSharedUseChanged: (ConnectionMode) -> Unit) {
    }

    override fun subscribeToEnableEarcupMicrophone(onEnableEarcupMicrophoneChanged: (EnableEarcupMicrophone) -> Unit) {
    }

    /**
     * The initial snapshot holds only hear-through, active noise cancellation and side tone. The
     * other cached features reach generic subscribers only through later change events.
     */
    override fun subscribeToFeatureChange(onFeatureChanged: (List<Feature>) -> Unit) {
        featureChangeSubscribers.add(onFeatureChanged)
        onFeatureChanged(listOf(hearThrough, activeNoiseCancellation, sideTone))
    }

    override fun subscribeToHeadsetPrompts(onHeadsetPromptsChanged: (HeadsetPrompts) -> Unit) {
    }

    /**
     * Later hear-through updates arrive both from the setters and from every onFeaturesChanged
     * call.
     */
    override fun subscribeToHearThrough(onHearThroughChanged: (HearThrough) -> Unit) {
        hearThroughSubscribers.add(onHearThroughChanged)
        onHearThroughChanged(hearThrough)
    }

    override fun subscribeToHearThroughForMono(onHearThroughForMonoChanged: (HearThroughForMono) -> Unit) {
    }

    /**
     * The immediate callback receives a default InCallBusyLight, because this handler keeps no
     * state for it.
     */
    override fun subscribeToInCallBusyLight(onInCallBusyLightChanged: (InCallBusyLight) -> Unit) {
        inCallBusyLightSubscribers.add(onInCallBusyLightChanged)
        onInCallBusyLightChanged(inCallBusyLight)
    }

    override fun subscribeToInCallEqualizer(onInCallEqualizerChanged: (InCallEqualizer) -> Unit) {
        inCallEqualizerSubscribers.add(onInCallEqualizerChanged)
        onInCallEqualizerChanged(inCallEqualizer)
    }

    override fun subscribeToIncomingCallId(onIncomingCallIdChanged: (IncomingCallId) -> Unit) {
    }

    override fun subscribeToMicrophoneQualityIndicator(onMicrophoneQualityIndicatorChanged: (MicrophoneQualityIndicator) -> Unit) {
    }

    override fun subscribeToMultiVibration(onMultiVibrationChanged: (MultiVibration) -> Unit) {
    }

    /**
     * This set is notified at subscribe time and by setMuteReminderTonePrivate.
     */
    override fun subscribeToMuteReminderTone(onMuteReminderToneChanged: (MuteReminderTone) -> Unit) {
        muteReminderToneSubscribers.add(onMuteReminderToneChanged)
        onMuteReminderToneChanged(muteReminderTone)
    }

    override fun subscribeToOptimizeCallQuality(onOptimizeCallQualityChanged: (OptimizeCallQuality) -> Unit) {
    }

    override fun subscribeToPairingList(onPairingListChanged: (DevicePairingList) -> Unit) {
    }

    override fun subscribeToSideTone(onSideToneChanged: (SideTone) -> Unit) {
        sideToneSubscribers.add(onSideToneChanged)
        onSideToneChanged(sideTone)
    }

    override fun subscribeToSmartButton(onSmartButtonChanged: (SmartButton) -> Unit) {
    }

    override fun subscribeToVibration(onVibrationChanged: (Vibration) -> Unit) {
    }

    override fun subscribeToVoiceControlForCalls(onVoiceControlForCallsChanged: (VoiceControlForCalls) -> Unit) {
    }

    override fun subscribeToWindMode(onWindModeChanged: (WindMode) -> Unit) {
    }

    /**
     * Like the other empty unsubscribe methods, this one has nothing to remove because its
     * subscribe counterpart stores nothing.
     */
    override fun unsubscribeEnableEarcupMicrophone(onEnableEarcupMicrophoneChanged: (EnableEarcupMicrophone) -> Unit) {
    }

    /**
     * Removal relies on set equality, so pass the same function object that was used to subscribe.
     * Removing a callback that is not present does nothing.
     */
    override fun unsubscribeFromActiveNoiseCancellation(onAncChanged: (ActiveNoiseCancellation) -> Unit) {
        activeNoiseCancellationSubscribers.remove(onAncChanged)
    }

    override fun unsubscribeFromAudioAnnouncement(onAudioAnnouncementChanged: (AudioAnnouncement) -> Unit) {
    }

    override fun unsubscribeFromAudioAnnouncementBoomArm(onAudioAnnouncementBoomArmChanged: (AudioAnnouncementBoomArm) -> Unit) {
    }

    override fun unsubscribeFromAutoAnswerCall(onAutoAnswerCallChanged: (AutoAnswerCall) -> Unit) {
        autoAnswerCallSubscribers.remove(onAutoAnswerCallChanged)
    }

    override fun unsubscribeFromAutoAnswerCallBoomArm(onAutoAnswerCallBoomArmChanged: (AutoAnswerCallBoomArm) -> Unit) {
    }

    override fun unsubscribeFromAutoMuteCall(onAutoMuteCallChanged: (AutoMuteCall) -> Unit) {
        autoMuteCallSubscribers.remove(onAutoMuteCallChanged)
    }

    override fun unsubscribeFromAutoMuteCallBoomArm(onAutoMuteCallBoomArmChanged: (AutoMuteCallBoomArm) -> Unit) {
    }

    override fun unsubscribeFromAutoPauseMusic(onAutoPauseMusicChanged: (AutoPauseMusic) -> Unit) {
        autoPauseMusicSubscribers.remove(onAutoPauseMusicChanged)
    }

    override fun unsubscribeFromAutoRejectCall(onAutoRejectCallChanged: (AutoRejectCall) -> Unit) {
    }

    override fun unsubscribeFromAutoSleepTimer(onAutoSleepTimerChanged: (AutoSleepTimer) -> Unit) {
    }

    override fun unsubscribeFromAutomaticVolumeAdjustment(onAutomaticVolumeAdjustmentChanged: (AutomaticVolumeAdjustment) -> Unit) {
    }

    override fun unsubscribeFromButtonSounds(onButtonSoundsChanged: (ButtonSounds) -> Unit) {
    }

    override fun unsubscribeFromConnectionModeSharedUse(onConnectionModeSharedUseChanged: (ConnectionMode) -> Unit) {
    }

    /**
     * After removal, generic feature broadcasts from onFeaturesChanged no longer reach this
     * callback.
     */
    override fun unsubscribeFromFeatureChange(onFeatureChanged: (List<Feature>) -> Unit) {
        featureChangeSubscribers.remove(onFeatureChanged)
    }

    override fun unsubscribeFromHeadsetPrompts(onHeadsetPromptsChanged: (HeadsetPrompts) -> Unit) {
    }

    override fun unsubscribeFromHearThrough(onHearThroughChanged: (HearThrough) -> Unit) {
        hearThroughSubscribers.remove(onHearThroughChanged)
    }

    override fun unsubscribeFromHearThroughForMono(onHearThroughForMonoChanged: (HearThroughForMono) -> Unit) {
    }

    override fun unsubscribeFromInCallBusyLight(onInCallBusyLightChanged: (InCallBusyLight) -> Unit) {
        inCallBusyLightSubscribers.remove(onInCallBusyLightChanged)
    }

    override fun unsubscribeFromInCallEqualizer(onInCallEqualizerChanged: (InCallEqualizer) -> Unit) {
        inCallEqualizerSubscribers.remove(onInCallEqualizerChanged)
    }

    override fun unsubscribeFromIncomingCallId(onIncomingCallIdChanged: (IncomingCallId) -> Unit) {
    }

    override fun unsubscribeFromMicrophoneQualityIndicator(onMicrophoneQualityIndicatorChanged: (MicrophoneQualityIndicator) -> Unit) {
    }

    override fun unsubscribeFromMultiVibration(onMultiVibrationChanged: (MultiVibration) -> Unit) {
    }

    override fun unsubscribeFromMuteReminderTone(onMuteReminderToneChanged: (MuteReminderTone) -> Unit) {
        muteReminderToneSubscribers.remove(onMuteReminderToneChanged)
    }

    override fun unsubscribeFromOptimizeCallQuality(onOptimizeCallQualityChanged: (OptimizeCallQuality) -> Unit) {
    }

    override fun unsubscribeFromPairingList(onPairingListChanged: (DevicePairingList) -> Unit) {
    }

    override fun unsubscribeFromSideTone(onSideToneChanged: (SideTone) -> Unit) {
        sideToneSubscribers.remove(onSideToneChanged)
    }

    override fun unsubscribeFromSmartButton(onSmartButtonChanged: (SmartButton) -> Unit) {
    }

    override fun unsubscribeFromVibration(onVibrationChanged: (Vibration) -> Unit) {
    }

    override fun unsubscribeFromVoiceControlForCalls(onVoiceControlForCallsChanged: (VoiceControlForCalls) -> Unit) {
    }

    override fun unsubscribeFromWindMode(onWindModeChanged: (WindMode) -> Unit) {
    }

    /**
     * Processes the features one after another in list order. Every feature is attempted even when
     * an earlier one failed. Types without a branch count as success. For example, [SideTone,
     * AutoMuteCall] with a failing side-tone write still writes auto mute, then returns the
     * side-tone error. For HearThrough, a null mode makes the whole entry fail with
     * UnsupportedException even if the state and level writes succeeded.
     */
    override suspend fun updateFeatures(features: List<Feature>): Result<Unit> {
        val results = features.map {
            when (it) {
                // All three hear-through settings are applied; only the mix mode result is reported
                is HearThrough -> {
                    setHearThroughPrivate(it)
                    setHearThroughLevel(it)
                    setHearThroughMixMode(it)
                }
                is SideTone -> setSideTonePrivate(it)
                is AutoAnswerCall -> setAutoAnswerCallPrivate(it)
                is AutoMuteCall -> setAutoMuteCallPrivate(it)
                is AutoPauseMusic -> setAutoPauseMusicPrivate(it)
                is MuteReminderTone -> setMuteReminderTonePrivate(it)
                else -> Result.Success(Unit)
            }
        }
        // Returns the first error in list order. Only when all entries succeed are the requested
        // objects, not the caches, broadcast through onFeaturesChanged. The private setters have
        // already notified their own subscribers, so per-feature subscribers hear about a
        // successful write twice.
        return results.firstOrNull { it !is Result.Success }
            ?: Result.Success(Unit).also { onFeaturesChanged(features) }
    }
}
