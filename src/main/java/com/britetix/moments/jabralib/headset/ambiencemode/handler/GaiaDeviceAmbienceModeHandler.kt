/*
 * Adapts a GAIA headset to the ambience-mode handler contract, supporting only part of it.
 * Listener registration fans each caller callback out into four device callbacks (sound mode,
 * leveled ANC, hear-through level, hear-through mix mode). Each wrapper is stored in a map keyed
 * by the caller's callback, so removal can pass the same wrapper instance back to the device.
 * Extended settings are read and written only when feature support reports success with true.
 * Supported modes come from the ambience carousel loop, while mode selection, levels and balance
 * return null, an empty list or an UnsupportedException error.
 */
package com.britetix.moments.jabralib.headset.ambiencemode.handler

import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughMixMode
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncOnboardingStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.SoundMode
import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.headset.ambiencecarousel.handler.AmbienceCarouselHandler
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.headset.featuresupport.FeatureSupportHandler
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.loge
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class GaiaDeviceAmbienceModeHandler(
    private val device: GaiaDevice,
    private val featureSupportHandler: FeatureSupportHandler,
    private val ambienceCarouselHandler: AmbienceCarouselHandler,
    private val dispatcher: CoroutineContext = Dispatchers.Default,
) : AmbienceModeHandler {
    private val ambienceModeListeners = mutableSetOf<(AmbienceMode.ChangeEvent) -> Unit>()

    /**
     * Maps each caller callback to the exact SoundMode wrapper registered on the device; lambdas
     * are compared by identity, so only the stored instance can be removed again.
     */
    private val soundModeListeners = mutableMapOf<(AmbienceMode.ChangeEvent) -> Unit, (SoundMode) -> Unit>()
    /**
     * Same role as the map above, one map per device event kind, all keyed by the caller's
     * callback.
     */
    private val ancLevelListeners = mutableMapOf<(AmbienceMode.ChangeEvent) -> Unit, (Int) -> Unit>()
    private val hearThroughLevelListeners = mutableMapOf<(AmbienceMode.ChangeEvent) -> Unit, (Int) -> Unit>()
    private val hearThroughMixModeListeners =
        mutableMapOf<(AmbienceMode.ChangeEvent) -> Unit, (HearThroughMixMode) -> Unit>()

    /**
     * Retrieves a boolean value whether AmbienceModes is supported
     *
     * @return Boolean value if AmbienceModes is supported or not
     */
    private suspend fun isAmbienceModeSupported(): Boolean =
        featureSupportHandler.isAmbienceModeSupported().let { it is Result.Success && it.value }

    /**
     * Adds a listener and calls listeners back with AmbienceMode ChangeEvent
     *
     * @param listener
     */
    override fun addAmbienceModeChangeListener(listener: (AmbienceMode.ChangeEvent) -> Unit) {
        // Every wrapper discards the device payload and forwards only the event kind, so the
        // caller learns what changed but not the new value.
        ambienceModeListeners.add(listener)

        (
            { _: SoundMode -> listener(AmbienceMode.ChangeEvent.MODE) }.also {
                // Adding the same listener twice replaces the stored wrapper, while the earlier
                // wrapper remains registered on the device.
                soundModeListeners[listener] = it
            }
        ).also { device.addSoundModeChangeListener(it) }

        (
            { _: Int -> listener(AmbienceMode.ChangeEvent.ANC_LEVEL) }.also {
                ancLevelListeners[listener] = it
            }
        ).also { device.addLeveledANCChangeListener(it) }

        (
            { _: Int -> listener(AmbienceMode.ChangeEvent.HEARTHROUGH_LEVEL) }.also {
                hearThroughLevelListeners[listener] = it
            }
        ).also { device.addHearThroughLevelChangeListener(it) }

        (
            { _: HearThroughMixMode -> listener(AmbienceMode.ChangeEvent.HEARTHROUGH_SETTINGS) }.also {
                hearThroughMixModeListeners[listener] = it
            }
        ).also { device.addHearThroughMixModeChangeListener(it) }
    }

    /**
     * Removes a listener that was called back with Ambience Mode changes
     *
     * @param listener
     */
    override fun removeAmbienceModeChangeListener(listener: (AmbienceMode.ChangeEvent) -> Unit) {
        // A listener that was never added finds no wrapper here, so nothing is removed from the
        // device; each of the four maps is handled independently.
        soundModeListeners.get(listener)?.also {
            device.removeSoundModeChangeListener(it)
            soundModeListeners.remove(listener)
        }

        ancLevelListeners.get(listener)?.also {
            device.removeLeveledANCChangeListener(it)
            ancLevelListeners.remove(listener)
        }

        hearThroughLevelListeners.get(listener)?.also {
            device.removeHearThroughLevelChangeListener(it)
            hearThroughLevelListeners.remove(listener)
        }

        hearThroughMixModeListeners.get(listener)?.also {
            device.removeHearThroughMixModeChangeListener(it)
            hearThroughMixModeListeners.remove(listener)
        }
    }

    /**
     * Current AmbienceMode is not read from the device, always returns null
     *
     * @return null
     */
    override suspend fun getAmbienceMode(): IAmbienceModes.AmbienceMode? = null

    /**
     * Retrieves current Extended AmbienceMode Settings
     *
     * If certain AmbienceModes are not supported (example: hearThroughMixMode), will return null
     * for it if asked for it
     *
     * @param ambienceMode
     * @return ExtendedSettings of given AmbienceMode
     */
    override suspend fun getExtendedSettings(ambienceMode: AmbienceMode.Settings): ExtendedSettings? =
        AmbienceMode.Settings.fromModeString(ambienceMode.ambienceMode)?.let {
            // The parsed mode serves only as a null check: an unrecognised mode string yields
            // null. Otherwise, a support result that is an error counts as unsupported and also
            // yields null.
            if (!isAmbienceModeSupported()) {
                null
            } else {
                // Starts at false, so a failed onboarding-status read reports personalization as
                // incomplete instead of failing the whole call.
                var personalizationComplete = false
                device
                    .getFFAncOnboardingStatus()
                    .fold(
                        onSuccess = {
                            personalizationComplete =
                                when (it) {
                                    AncOnboardingStatus.ONBOARD -> true

                                    AncOnboardingStatus.NOT_ONBOARD -> false
                                }
                        },
                        onFailure = { this.loge("getFFAncOnboardingStatus error: ${it.message}") },
                    )

                // Stays null both when the device reports NOT_SUPPORTED and when the read fails,
                // so callers see the same value in both cases.
                var mix: Boolean? = null
                device.getHearThroughMixMode().fold(onSuccess = {
                    when (it) {
                        HearThroughMixMode.MIX -> {
                            mix = true
                        }
                        HearThroughMixMode.NO_MIX -> {
                            mix = false
                        }
                        HearThroughMixMode.NOT_SUPPORTED -> mix = null
                    }
                }, onFailure = { this.loge("getHearThroughMixMode error: ${it.message}") })

                // For example, an ONBOARD status with NO_MIX produces ExtendedSettings(false,
                // true).
                ExtendedSettings(mix, personalizationComplete)
            }
        }

    /**
     * Runs on the injected dispatcher. Onboarding status is written for every mode, but mix mode
     * only for HEARTHROUGH, and only a mix-mode write failure turns the result into an Error.
     */
    override suspend fun setExtendedSettings(
        ambienceMode: IAmbienceModes.AmbienceMode,
        settings: IAmbienceModes.Settings,
    ): Result<Unit> =
        withContext(dispatcher) {
            // Nothing is written to the device when support is missing or its query failed.
            if (!isAmbienceModeSupported()) {
                Result.Error(Exception("AmbienceMode not supported"))
            } else {
                when (settings.personalizationComplete) {
                    true -> AncOnboardingStatus.ONBOARD
                    false -> AncOnboardingStatus.NOT_ONBOARD
                }.let {
                    // A failure here is only logged, so the call can still return Success with the
                    // onboarding status unchanged.
                    device.setFFAncOnboardingStatus(it).onFailure {
                        this@GaiaDeviceAmbienceModeHandler.loge("setFFAncOnboardingStatus error: ${it.message}")
                    }
                }

                // Replaced only by a mix-mode write failure. For ANC or OFF the requested mix
                // value is ignored and Success is returned once the onboarding write has been
                // attempted.
                var result: Result<Unit> = Result.Success(Unit)
                // The mix mode only applies to HearThrough
                if (ambienceMode == IAmbienceModes.AmbienceMode.HEARTHROUGH) {
                    when (settings.mix) {
                        true -> HearThroughMixMode.MIX
                        false -> HearThroughMixMode.NO_MIX
                    }.let {
                        device.setHearThroughMixMode(it).onFailure {
                            this@GaiaDeviceAmbienceModeHandler.loge("setHearThroughMixMode error: ${it.message}")
                            result = Result.Error("setHearThroughMixMode error: ${it.message}")
                        }
                    }
                }
                result
            }
        }

    /**
     * Mode selection, level and balance are not handled for this device: the getters return null
     * or an empty list, and the setters return an UnsupportedException error without contacting
     * the device.
     */
    override suspend fun getAmbienceModeLevel(ambienceMode: IAmbienceModes.AmbienceMode): Int? = null

    override suspend fun setAmbienceModeLevel(
        ambienceMode: IAmbienceModes.AmbienceMode,
        level: Int,
    ): Result<Unit> = Result.Error(UnsupportedException())

    override suspend fun getAmbienceModesAndLevels(): List<AmbienceModeAndLevel> = emptyList()

    override suspend fun setAmbienceMode(ambienceMode: IAmbienceModes.AmbienceMode): Result<Unit> =
        Result.Error(UnsupportedException())

    override suspend fun getAmbienceModeBalance(ambienceMode: IAmbienceModes.AmbienceMode): Int? = null

    override suspend fun setAmbienceModeBalance(
        ambienceMode: IAmbienceModes.AmbienceMode,
        level: Int,
    ): Result<Unit> = Result.Error(UnsupportedException())

    /**
     * Keeps the carousel loop's order and maps only HEARTHROUGH, ANC and OFF, skipping any other
     * setting. For example, a loop of ANC, another setting, then OFF gives ANC and OFF. A setting
     * repeated in the loop is added again.
     */
    override suspend fun getSupportedModes(): List<IAmbienceModes.AmbienceMode> =
        mutableListOf<IAmbienceModes.AmbienceMode>().apply {
            ambienceCarouselHandler.getAmbienceModeLoop().forEach { settings ->
                when (settings) {
                    AmbienceMode.Settings.HEARTHROUGH -> {
                        add(IAmbienceModes.AmbienceMode.HEARTHROUGH)
                    }

                    AmbienceMode.Settings.ANC -> {
                        add(IAmbienceModes.AmbienceMode.ANC)
                    }

                    AmbienceMode.Settings.OFF -> {
                        add(IAmbienceModes.AmbienceMode.OFF)
                    }

                    else -> {
                        // NO OP
                    }
                }
            }
        }

    /**
     * Level and balance ranges are not reported for this device, so both queries return null.
     */
    override suspend fun getSupportedLevels(ambienceMode: IAmbienceModes.AmbienceMode): Int? = null

    override suspend fun getSupportedBalance(ambienceMode: IAmbienceModes.AmbienceMode): Int? = null
}
