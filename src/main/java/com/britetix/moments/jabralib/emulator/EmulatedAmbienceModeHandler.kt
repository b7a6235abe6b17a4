/*
 * Emulates the ambience mode handler with hard-coded values and no state, so every read returns
 * the same answer whatever was written before. OFF, ANC and HEARTHROUGH are offered as supported
 * modes and OFF is reported as current. Each setter, including setExtendedSettings, returns
 * NotEmulatedException, and change listeners are accepted but never stored or called.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.ambiencemode.handler.AmbienceModeAndLevel
import com.britetix.moments.jabralib.headset.ambiencemode.handler.AmbienceModeHandler
import com.britetix.moments.jabralib.headset.ambiencemode.handler.ExtendedSettings
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes

/**
 * EmulatedAmbienceModeHandler() enables emulation of the ambience modes interface used be the app
 * for viewing the status of, and also changing, e.g. the active noise cancellation (ANC) level.
 */
@Suppress("EmptyFunctionBlock")
class EmulatedAmbienceModeHandler : AmbienceModeHandler {
    override suspend fun getSupportedModes() =
        listOf(
            IAmbienceModes.AmbienceMode.OFF,
            IAmbienceModes.AmbienceMode.ANC,
            IAmbienceModes.AmbienceMode.HEARTHROUGH
        )

    /**
     * OFF is the only entry with null numeric fields and true as its last flag, while ANC and
     * HEARTHROUGH both carry 5 and 0. These numbers are not shared with getSupportedLevels or
     * getAmbienceModeLevel, so editing one leaves the others unchanged.
     */
    override suspend fun getAmbienceModesAndLevels() =
        listOf(
            AmbienceModeAndLevel(AmbienceMode.Settings.OFF, null, null, true),
            AmbienceModeAndLevel(AmbienceMode.Settings.ANC, 5, 0, false),
            AmbienceModeAndLevel(AmbienceMode.Settings.HEARTHROUGH, 5, 0, false)
        )

    /**
     * Returns 5 for every mode, including OFF, because the argument is never inspected.
     */
    override suspend fun getSupportedLevels(ambienceMode: IAmbienceModes.AmbienceMode) = 5

    override suspend fun getSupportedBalance(ambienceMode: IAmbienceModes.AmbienceMode) = 5

    override suspend fun getExtendedSettings(ambienceMode: AmbienceMode.Settings) =
        ExtendedSettings(true, false)

    override suspend fun setExtendedSettings(
        ambienceMode: IAmbienceModes.AmbienceMode,
        settings: IAmbienceModes.Settings
    ) = Result.Error(NotEmulatedException())

    override suspend fun getAmbienceMode(): IAmbienceModes.AmbienceMode {
        return IAmbienceModes.AmbienceMode.OFF
    }

    override suspend fun setAmbienceMode(ambienceMode: IAmbienceModes.AmbienceMode): Result<Unit> {
        return Result.Error(NotEmulatedException())
    }

    /**
     * The level 0 here and the balance 6 below are separate constants that ignore the mode
     * argument.
     */
    override suspend fun getAmbienceModeLevel(ambienceMode: IAmbienceModes.AmbienceMode): Int {
        return 0
    }

    override suspend fun getAmbienceModeBalance(ambienceMode: IAmbienceModes.AmbienceMode): Int {
        return 6
    }

    override suspend fun setAmbienceModeLevel(
        ambienceMode: IAmbienceModes.AmbienceMode,
        level: Int
    ): Result<Unit> {
        return Result.Error(NotEmulatedException())
    }

    override suspend fun setAmbienceModeBalance(
        ambienceMode: IAmbienceModes.AmbienceMode,
        level: Int
    ): Result<Unit> {
        return Result.Error(NotEmulatedException())
    }

    override fun addAmbienceModeChangeListener(listener: (AmbienceMode.ChangeEvent) -> Unit) {
    }

    override fun removeAmbienceModeChangeListener(listener: (AmbienceMode.ChangeEvent) -> Unit) {
    }
}
