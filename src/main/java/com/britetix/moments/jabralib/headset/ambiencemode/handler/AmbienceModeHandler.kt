/*
 * Suspending contract for querying and changing a headset's ambience mode, its level, balance and
 * extended settings, and for registering listeners for mode change events. Setters report their
 * outcome through Result, while getters return plain or nullable values.
 */
package com.britetix.moments.jabralib.headset.ambiencemode.handler

import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes

interface AmbienceModeHandler {

    suspend fun getSupportedModes(): List<IAmbienceModes.AmbienceMode>

    suspend fun setAmbienceMode(ambienceMode: IAmbienceModes.AmbienceMode): Result<Unit>

    suspend fun getAmbienceMode(): IAmbienceModes.AmbienceMode?

    suspend fun getSupportedLevels(ambienceMode: IAmbienceModes.AmbienceMode): Int?

    suspend fun getAmbienceModeLevel(ambienceMode: IAmbienceModes.AmbienceMode): Int?

    suspend fun setAmbienceModeLevel(ambienceMode: IAmbienceModes.AmbienceMode, level: Int): Result<Unit>

    suspend fun getSupportedBalance(ambienceMode: IAmbienceModes.AmbienceMode): Int?

    suspend fun getAmbienceModeBalance(ambienceMode: IAmbienceModes.AmbienceMode): Int?

    suspend fun setAmbienceModeBalance(ambienceMode: IAmbienceModes.AmbienceMode, level: Int): Result<Unit>

    /**
     * Takes the AmbienceMode.Settings type, while setExtendedSettings below takes an
     * IAmbienceModes.AmbienceMode.
     */
    suspend fun getExtendedSettings(ambienceMode: AmbienceMode.Settings): ExtendedSettings?

    suspend fun setExtendedSettings(ambienceMode: IAmbienceModes.AmbienceMode, settings: IAmbienceModes.Settings): Result<Unit>

    suspend fun getAmbienceModesAndLevels(): List<AmbienceModeAndLevel>

    /**
     * Kotlin function values compare by identity, so removing a listener needs the same instance
     * that was added.
     */
    fun addAmbienceModeChangeListener(listener: (AmbienceMode.ChangeEvent) -> Unit)

    fun removeAmbienceModeChangeListener(listener: (AmbienceMode.ChangeEvent) -> Unit)
}
