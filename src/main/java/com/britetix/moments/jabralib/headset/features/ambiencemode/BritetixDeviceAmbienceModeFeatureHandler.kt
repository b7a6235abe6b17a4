package com.britetix.moments.jabralib.headset.features.ambiencemode

import android.annotation.SuppressLint
import com.britetix.moments.jabralib.headset.ambiencemode.handler.AmbienceModeAndLevel
import com.britetix.moments.jabralib.headset.ambiencemode.handler.AmbienceModeHandler
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.headset.features.HeadsetFeatureMapper
import com.britetix.moments.jabralib.headset.features.Modes
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Wraps the ambience mode handler and caches the headset's ambience mode state for subscribers
internal class BritetixDeviceAmbienceModeFeatureHandler(
    private val ambienceModeHandler: AmbienceModeHandler,
    private val headsetFeatureMapper: HeadsetFeatureMapper,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : AmbienceModeFeatureHandler {

    /**
     * Starts as a default AmbienceMode until the prefetch coroutine or a refresh replaces it. The
     * two update helpers change this object in place rather than replacing it.
     */
    private var cachedAmbienceMode = AmbienceMode()
    /**
     * CopyOnWriteArraySet iterates over a snapshot, so a callback can subscribe or unsubscribe
     * while notifications run. Adding an equal lambda a second time stores it only once.
     */
    private val ambienceModeSubscribers = CopyOnWriteArraySet<(ambienceMode: AmbienceMode) -> Unit>()

    init {
        // The prefetch runs in a new scope on the given dispatcher, so the constructor returns at
        // once. Reads made before the prefetch finishes see the default cache.
        CoroutineScope(dispatcher).launch {
            setupChangedListenerAndPrefetchAmbienceMode()
        }
    }

    /**
     * Fills the cache from the headset through headsetFeatureMapper without notifying subscribers.
     */
    private suspend fun setupChangedListenerAndPrefetchAmbienceMode() {
        val result = ambienceModeHandler.getAmbienceModesAndLevels()
        val ambienceModeFeature = headsetFeatureMapper.mapToAmbienceModeFeature(result)
        cachedAmbienceMode = ambienceModeFeature
    }

    private fun updateEnabledModesAndNotify(mode: AmbienceMode.Settings) {
        // Sets enabled to true only on entries whose type equals mode.ambienceMode and to false on
        // all others, so at most that type stays enabled.
        cachedAmbienceMode.modes.orEmpty().forEach { modes ->
            modes.enabled = (modes.type == mode.ambienceMode)
        }
        ambienceModeSubscribers.forEach { it.invoke(cachedAmbienceMode) }
    }

    private fun updateModeLevelAndNotify(mode: AmbienceMode.Settings, level: Int) {
        // Only entries of the matching type get the new level; other entries keep their levels.
        cachedAmbienceMode.modes.orEmpty().forEach { modes ->
            if (modes.type == mode.ambienceMode) {
                modes.level = level
            }
        }
        ambienceModeSubscribers.forEach { it.invoke(cachedAmbienceMode) }
    }

    override val ambienceModeFromCache: AmbienceMode get() {
        return cachedAmbienceMode
    }

    override suspend fun getAmbienceModeLevel(mode: AmbienceMode.Settings): Int? {
        // A mode string that fromModeString does not recognise returns null without querying the
        // headset.
        val ambienceMode = AmbienceMode.Settings.fromModeString(mode.ambienceMode) ?: return null
        return ambienceModeHandler.getAmbienceModeLevel(ambienceMode)
    }

    @get:SuppressLint("DefaultLocale")
    override val ambienceModeSettingsfromCache: AmbienceMode.Settings? get() {
        cachedAmbienceMode.modes.orEmpty().forEach { modes ->
            val ambienceMode = AmbienceMode.Settings.valueOf(modes.type.uppercase(Locale.ROOT))
            // The first enabled entry wins. The result is null when no entry is enabled or the
            // mode list is null.
            if (modes.enabled==true) {
                return ambienceMode
            }
        }
        return null
    }

    override suspend fun getAmbienceModeTypeFromHeadset(): AmbienceMode.Settings? {
        val deviceAmbienceMode = ambienceModeHandler.getAmbienceMode() ?: return null
        // Maps each of the four headset enum values one-to-one onto Settings.
        return when (deviceAmbienceMode) {
            IAmbienceModes.AmbienceMode.ANC -> {
                AmbienceMode.Settings.ANC
            }
            IAmbienceModes.AmbienceMode.OFF -> {
                AmbienceMode.Settings.OFF
            }
            IAmbienceModes.AmbienceMode.CALIBRATION -> {
                AmbienceMode.Settings.CALIBRATION
            }
            IAmbienceModes.AmbienceMode.HEARTHROUGH -> {
                AmbienceMode.Settings.HEARTHROUGH
            }
        }
    }

    override suspend fun getAmbienceModesAndLevelsFromHeadsetAndInformSubscribers(): List<AmbienceModeAndLevel> {
        val ambienceModes = ambienceModeHandler.getAmbienceModesAndLevels()
        // An empty answer leaves the cache unchanged and notifies no one.
        if (ambienceModes.isEmpty()) {
            return emptyList()
        }
        val supportModesList = mutableListOf<Modes>()
        ambienceModes.forEach {
            supportModesList.add(
                Modes(
                    it.supportedMode.ambienceMode, it.currentLevel, it.isEnabled, it.supportedLevel,
                ),
            )
        }
        // Replaces the cache with a new object, so references handed out earlier stop reflecting
        // later in-place updates.
        cachedAmbienceMode = AmbienceMode(true, supportModesList)
        ambienceModeSubscribers.forEach { it.invoke(cachedAmbienceMode) }
        return ambienceModes
    }

    override suspend fun setAmbienceModeAndInfoSubscribers(mode: AmbienceMode.Settings): Result<Unit> {
        // An unrecognised mode counts as success, and the headset is not called.
        val ambienceMode = AmbienceMode.Settings.fromModeString(mode.ambienceMode)
            ?: return Result.Success(Unit)
        // The cache and subscribers are updated only when the headset reports success.
        return ambienceModeHandler.setAmbienceMode(ambienceMode).onSuccess {
            updateEnabledModesAndNotify(mode)
        }
    }

    @SuppressLint("DefaultLocale")
    override suspend fun setAmbienceModeLevelAndInformSubscribers(
        mode: AmbienceMode.Settings,
        level: Int,
    ): Result<Unit> {
        val ambienceMode = AmbienceMode.Settings
            .fromModeString(mode.ambienceMode)
            ?: return Result.Success(Unit)

        val sanitizedLevel =
            cachedAmbienceMode.modes.orEmpty().findLast { it.type == mode.ambienceMode.lowercase() }?.steps ?: 0
        // For example, steps 5 with level 8 gives 5, and with level 3 gives 3. With no matching
        // entry the result is 0 for any positive level, while a negative level passes through
        // unchanged.
        val finalLevel = if (sanitizedLevel < level) sanitizedLevel else level
        return ambienceModeHandler.setAmbienceModeLevel(ambienceMode, finalLevel).onSuccess {
            updateModeLevelAndNotify(mode, finalLevel)
        }
    }

    override fun subscribeToAmbienceModeFeautre(onAmbienceModeChanged: (AmbienceMode) -> Unit) {
        ambienceModeSubscribers.add(onAmbienceModeChanged)
        // A new subscriber receives the current cache immediately, even if the prefetch has not
        // finished.
        onAmbienceModeChanged.invoke(cachedAmbienceMode)
    }

    override fun unsubscribeFromAmbienceModeFeautre(onAmbienceModeChanged: (AmbienceMode) -> Unit) {
        // Removal matches by lambda equality, so callers must pass the same instance they
        // subscribed with.
        ambienceModeSubscribers.remove(onAmbienceModeChanged)
    }

    /**
     * Same refresh as getAmbienceModesAndLevelsFromHeadsetAndInformSubscribers, except that it
     * notifies no subscribers and returns nothing.
     */
    override suspend fun updateAmbienceModesAndLevelsCacheFromHeadset() {
        val ambienceModes = ambienceModeHandler.getAmbienceModesAndLevels()
        if (ambienceModes.isEmpty()) {
            return
        }
        val supportModesList = mutableListOf<Modes>()
        ambienceModes.forEach {
            supportModesList.add(
                Modes(
                    it.supportedMode.ambienceMode, it.currentLevel, it.isEnabled, it.supportedLevel,
                ),
            )
        }
        cachedAmbienceMode = AmbienceMode(true, supportModesList)
    }
}
