/*
 * Reads, sets and watches a GaiaDevice's sound mode (off, hear-through, ANC) and the hear-through
 * and leveled-ANC levels, and keeps one AmbienceMode cache in step with the device.
 * updateAmbienceModesAndLevelsCacheFromHeadset first calls getAmbienceModeTypeFromHeadset to seed
 * or refresh the enabled flags. It then rebuilds the cache through getAmbienceModesAndLevels,
 * which copies those flags and asks the device for support, steps and levels. The setters write to
 * the device and, on success, patch the cached Modes in place and call each registered ambience
 * listener. Each subscriber is paired with a device SoundMode listener so it can be detached
 * later, and ANC levels are mirrored by reverseANCLevel between the caller's scale and the
 * device's.
 */
package com.britetix.moments.jabralib.headset.features.ambiencemode

import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.gaialib.repositories.features.Feature
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.SoundMode
import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.headset.ambiencemode.handler.AmbienceModeAndLevel
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.headset.features.Modes
import com.britetix.moments.jabralib.util.Result

import kotlin.math.abs

/**
 * Get, set and observe ambience mode feature on GaiaDevice.
 */
class GaiaDeviceAmbienceModeFeatureHandler(val gaiaDevice: GaiaDevice) :
    AmbienceModeFeatureHandler {
    private var cachedLeveledAncMaxLevel: Int? = null
    /**
     * Setters and the sound-mode listener mutate this in place.
     * updateAmbienceModesAndLevelsCacheFromHeadset replaces it with a new instance.
     */
    private var cachedAmbienceMode: AmbienceMode = AmbienceMode()
    /**
     * A set, so registering the same callback twice adds it only once.
     */
    private var ambienceModeListeners: MutableSet<(AmbienceMode) -> Unit> =
        mutableSetOf()
    /**
     * Keyed by the caller's callback, so unsubscribing can find the device listener created for
     * it.
     */
    private var soundModeListeners = mutableMapOf<(AmbienceMode) -> Unit, (SoundMode) -> Unit>()

    // Converts a SoundMode to Modes of the matching type
    private fun convertToModes(soundMode: SoundMode): Modes {
        // The type strings produced here are the ones compared against Modes.type throughout the
        // cache.
        return when (soundMode) {
            SoundMode.OFF -> Modes("off")
            SoundMode.HEARTHROUGH -> Modes("hearthrough")
            SoundMode.ANC -> Modes("anc")
        }
    }

    /**
     * Builds the ANC entry. Each device query that fails clears only the field it would fill.
     */
    private suspend fun getANC(enabled: Boolean): Modes {
        val anc = Modes("anc", null, enabled, null, true)
        val _outANCValues = gaiaDevice.getCurrentAncValues()
        // Support first depends on whether the current ANC values can be read. A successful level
        // read below sets it to true again.
        if (_outANCValues.isSuccess) {
            val _ANCValues = _outANCValues.getOrThrow()
            anc.supported = true
        } else {
            anc.supported = false
        }
        // For maxLevel 5, steps becomes 4 and a device level of 1 is reported as
        // reverseANCLevel(5, 1) = 3.
        gaiaDevice.isFeatureSupported(Feature.LEVELED_ANC).fold(
            onSuccess = { _ ->
                gaiaDevice.getLeveledANCMaxLevel().fold(
                    onSuccess = { maxLevel ->
                        anc.steps = maxLevel - 1

                        gaiaDevice.getLeveledANCCurrentLevel().fold(
                            onSuccess = { currentLevel ->
                                anc.level = reverseANCLevel(maxLevel, currentLevel)
                                anc.supported = true
                            },
                            onFailure = {
                                anc.level = null
                            }
                        )
                    },
                    onFailure = {
                        anc.steps = null
                    }
                )
            },
            onFailure = { }
        )
        return anc
    }

    /**
     * Enabled flags come from the existing cache, so they reflect the headset only after
     * getAmbienceModeTypeFromHeadset has updated it. A type missing from the cache counts as
     * disabled.
     */
    private suspend fun getAmbienceModesAndLevels(): List<Modes> {
        var offEnabled = false
        var ancEnabled = false
        var hearThroughEnabled = false
        cachedAmbienceMode.modes?.forEach {
            if (it.type == "off") offEnabled = it.enabled ?: false
            if (it.type == "anc") ancEnabled = it.enabled ?: false
            if (it.type == "hearthrough") hearThroughEnabled = it.enabled ?: false
        }

        val off = Modes("off", enabled = offEnabled)
        val anc = getANC(ancEnabled)
        val hearThrough = getHearThrough(hearThroughEnabled)

        // Always three entries, in the order anc, hearthrough, off.
        return listOf(anc, hearThrough, off)
    }

    /**
     * The support, max-level and level queries run independently. A failed query nulls or clears
     * only its own field.
     */
    private suspend fun getHearThrough(enabled: Boolean): Modes {
        val hearThrough =
            Modes("hearthrough", enabled = enabled)

        gaiaDevice.isFeatureSupported(
            feature = Feature.HEARTHROUGH,
        ).also {
            if (it.isSuccess) {
                hearThrough.supported = it.getOrThrow()
            } else {
                hearThrough.supported = false
            }
        }
        gaiaDevice.getHearThroughMaxLevel().also {
            if (it.isSuccess) {
                // Steps is one less than the max level, so a max of 6 gives steps 5 (levels 0..5).
                hearThrough.steps = it.getOrThrow() - 1
            } else {
                hearThrough.steps = null
            }
        }
        gaiaDevice.getHearThroughLevel().also {
            if (it.isSuccess) {
                hearThrough.level = it.getOrThrow()
            } else {
                hearThrough.level = null
            }
        }
        return hearThrough
    }

    /**
     * Helper function to reverse the level value.
     *
     * Mirrors [level] within the range 0..maxLevel - 1.
     */
    private fun reverseANCLevel(maxLevel: Int, level: Int) =
        abs(level - (maxLevel - 1))

    /**
     * Callers pass a level on the reported scale, and it is mirrored before it goes to the device.
     */
    private suspend fun setANCLevel(mode: AmbienceMode.Settings, level: Int): Result<Unit> {
        val maxLevelResult = gaiaDevice.getLeveledANCMaxLevel()
        // Without the max level the mirror can't be computed, so the method returns the error
        // before writing anything.
        maxLevelResult.exceptionOrNull()?.let {
            return Result.Error(it.message ?: "unexpected error")
        }
        // For a max of 5, caller level 0 is sent as 4 and caller level 4 is sent as 0.
        val reverseLevel = reverseANCLevel(maxLevelResult.getOrThrow(), level)
        return gaiaDevice.setLeveledANCCurrentLevel(reverseLevel).fold(
            onSuccess = { _ ->
                cachedAmbienceMode.modes?.forEach {
                    if (it.type == mode.ambienceMode)
                        it.level = level
                }
                ambienceModeListeners.forEach { listener ->
                    listener.invoke(cachedAmbienceMode)
                }
                Result.Success(Unit)
            },
            onFailure = {
                Result.Error(it.message ?: "unexpected error")
            }
        )
    }

    /**
     * Hear-through levels go to the device unchanged, with no mirroring.
     */
    private suspend fun setHearThroughLevel(mode: AmbienceMode.Settings, level: Int): Result<Unit> =
        gaiaDevice.setHearThroughLevel(level).fold(
            onSuccess = { _ ->
                cachedAmbienceMode.modes?.forEach {
                    if (it.type == mode.ambienceMode)
                        it.level = level
                }
                ambienceModeListeners.forEach { listener ->
                    listener.invoke(cachedAmbienceMode)
                }
                Result.Success(Unit)
            },
            onFailure = {
                Result.Error(it.message ?: "unexpected error")
            }
        )

    /**
     * Returns the live object, so in-place updates show through until the cache is replaced.
     */
    override val ambienceModeFromCache: AmbienceMode get() = cachedAmbienceMode

    /**
     * Matches the mode name case-insensitively, and any name other than hearthrough or ANC gives
     * null.
     */
    override suspend fun getAmbienceModeLevel(mode: AmbienceMode.Settings): Int? {
        return when (mode.ambienceMode.uppercase()) {
            "HEARTHROUGH" -> {
                gaiaDevice.getHearThroughLevel().let {
                    if (it.isSuccess) {
                        it.getOrThrow()
                    } else {
                        null
                    }
                }
            }
            "ANC" -> {
                // Every failed query in this chain yields null rather than an error.
                gaiaDevice.isFeatureSupported(
                    feature = Feature.LEVELED_ANC,
                ).let {
                    if (it.isSuccess) {
                        val isSupported = it.getOrThrow()

                        gaiaDevice.getLeveledANCCurrentLevel().let {
                            if (it.isFailure) {
                                null
                            } else {
                                val currentLevel = it.getOrThrow()
                                gaiaDevice.getLeveledANCMaxLevel().let {
                                    if (it.isSuccess) {
                                        val maxLevel = it.getOrThrow()
                                        // A max level of 1 or less gives null instead of a
                                        // mirrored value.
                                        if (maxLevel > 1) {
                                            reverseANCLevel(maxLevel, currentLevel)
                                        } else {
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                }
                            }
                        }
                    } else {
                        null
                    }
                }
            }
            else -> null
        }
    }

    override val ambienceModeSettingsfromCache: AmbienceMode.Settings? get() {
        return null
    }

    /**
     * Returns null if the sound-modes support query or the sound-mode read fails.
     */
    override suspend fun getAmbienceModeTypeFromHeadset(): AmbienceMode.Settings? {
        if (gaiaDevice.isFeatureSupported(Feature.SOUND_MODES).isFailure) return null
        // Set before the sound mode is read, so it stays true even if that read then fails.
        cachedAmbienceMode.supported = true
        val soundModeResult = gaiaDevice.getSoundMode()
        if (soundModeResult.isFailure) return null
        val soundMode = soundModeResult.getOrThrow()

        // Seeds the cache only when it is empty, using a single enabled entry for the current
        // mode.
        if (cachedAmbienceMode.modes.isNullOrEmpty()) {
            cachedAmbienceMode.modes = listOf(
                when (soundMode) {
                    SoundMode.OFF -> Modes("off", enabled = true)
                    SoundMode.HEARTHROUGH -> Modes(
                        "hearthrough",
                        enabled = true
                    )
                    SoundMode.ANC -> Modes("anc", enabled = true)
                }
            )
        }
        // Marks exactly the entries whose type matches the headset's current mode as enabled, and
        // all others as disabled.
        cachedAmbienceMode.modes?.forEach {
            it.enabled = it.type.equals(convertToModes(soundMode).type)
        }
        cachedAmbienceMode.modes?.sortedBy { it.type }
        return when (soundMode) {
            SoundMode.OFF -> AmbienceMode.Settings.OFF
            SoundMode.HEARTHROUGH -> AmbienceMode.Settings.HEARTHROUGH
            SoundMode.ANC -> AmbienceMode.Settings.ANC
        }
    }

    override suspend fun getAmbienceModesAndLevelsFromHeadsetAndInformSubscribers(): List<AmbienceModeAndLevel> =
        emptyList()

    override suspend fun setAmbienceModeAndInfoSubscribers(mode: AmbienceMode.Settings): Result<Unit> {
        // Settings values other than these three map to null and end in an error without
        // contacting the device.
        val soundMode = when (mode) {
            AmbienceMode.Settings.OFF -> SoundMode.OFF
            AmbienceMode.Settings.HEARTHROUGH -> SoundMode.HEARTHROUGH
            AmbienceMode.Settings.ANC -> SoundMode.ANC
            else -> null
        }

        return when (soundMode) {
            null -> Result.Error("Setting ambience mode failed: unsupported mode")
            else -> gaiaDevice.setSoundMode(soundMode).fold(
                onSuccess = { _ ->
                    cachedAmbienceMode.modes?.forEach {
                        // Only the enabled flags change, and cached levels are kept. Listeners
                        // receive the cached instance itself.
                        it.enabled = it.type.equals(convertToModes(soundMode).type)
                    }
                    ambienceModeListeners.forEach { listener ->
                        listener.invoke(cachedAmbienceMode)
                    }
                    Result.Success(Unit)
                },
                onFailure = {
                    Result.Error("Setting ambience mode failed: ${it.message}")
                }
            )
        }
    }

    override suspend fun setAmbienceModeLevelAndInformSubscribers(
        mode: AmbienceMode.Settings,
        level: Int
    ): Result<Unit> {
        // Compares exact lowercase names, unlike getAmbienceModeLevel, which uppercases first.
        return when (mode.ambienceMode) {
            "hearthrough" -> {
                setHearThroughLevel(mode, level)
            }
            "anc" -> {
                setANCLevel(mode, level)
            }
            else -> Result.Error(UnsupportedException())
        }
    }

    /**
     * The callback joins ambienceModeListeners for setter notifications and also gets its own
     * device sound-mode listener.
     */
    override fun subscribeToAmbienceModeFeautre(onAmbienceModeChanged: (AmbienceMode) -> Unit) {
        ambienceModeListeners.add(onAmbienceModeChanged)
        // On a device change, this updates the cached flags and then calls only this subscriber's
        // callback, with a new AmbienceMode wrapping the same modes list.
        val soundModeListener: (SoundMode) -> Unit = {
            val modes = convertToModes(it)
            cachedAmbienceMode.modes?.forEach {
                cachedAmbienceMode.supported = true
                it.enabled = it.type.equals(modes.type)
            }
            cachedAmbienceMode.modes?.sortedBy { it.type }
            onAmbienceModeChanged.invoke(AmbienceMode(true, cachedAmbienceMode.modes))
        }
        // Stores the pairing so unsubscribe can pass the same lambda instance to the device.
        soundModeListeners[onAmbienceModeChanged] = soundModeListener
        gaiaDevice.addSoundModeChangeListener(soundModeListener)
    }

    override fun unsubscribeFromAmbienceModeFeautre(onAmbienceModeChanged: (AmbienceMode) -> Unit) {
        ambienceModeListeners.remove(onAmbienceModeChanged)
        // The device listener is removed only if a pairing existed for this callback.
        soundModeListeners.remove(onAmbienceModeChanged)?.let(gaiaDevice::removeSoundModeChangeListener)
    }

    override suspend fun updateAmbienceModesAndLevelsCacheFromHeadset() {
        // If the sound mode can't be read, the cache is left untouched.
        val activeMode = getAmbienceModeTypeFromHeadset() ?: return
        val modes = getAmbienceModesAndLevels()
        if (modes.isEmpty()) return
        // Replaces the whole instance, marked supported, so AmbienceMode objects handed out
        // earlier no longer follow updates.
        cachedAmbienceMode = AmbienceMode(true, modes)
    }
}
