/*
 * Declares the suspending contract for reading and changing a headset's ambience mode, together
 * with its level, balance, supported ranges and extended settings, each call returning a Result
 * instead of throwing. Getters and setters are keyed by the SDK's AmbienceMode, so callers usually
 * pick a mode from getSupportedModes first. Change events arrive through a registered callback.
 */
package com.britetix.moments.jabralib.headset.ambiencemode.proxy

import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes.AmbienceMode
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes.Settings

interface AmbienceModeProxy {
    suspend fun getAmbienceMode(): Result<AmbienceMode>

    suspend fun getAmbienceModeLevel(ambienceMode: AmbienceMode): Result<Int>

    suspend fun getAmbienceModeBalance(ambienceMode: AmbienceMode): Result<Int>

    suspend fun getSupportedModes(): Result<List<AmbienceMode>>

    suspend fun getSupportedLevels(ambienceMode: AmbienceMode): Result<Int>

    suspend fun getSupportedBalance(ambienceMode: AmbienceMode): Result<Int>

    suspend fun getExtendedSettings(ambienceMode: AmbienceMode): Result<Settings>

    suspend fun setAmbienceModeLevel(ambienceMode: AmbienceMode, level: Int): Result<Unit>

    /**
     * The second argument is the balance value, although it is named level.
     */
    suspend fun setAmbienceModeBalance(ambienceMode: AmbienceMode, level: Int): Result<Unit>

    suspend fun setAmbienceMode(ambienceMode: AmbienceMode): Result<Unit>

    suspend fun setExtendedSettings(ambienceMode: AmbienceMode, settings: Settings): Result<Unit>

    /**
     * The event type is the library's own features AmbienceMode.ChangeEvent, not the SDK
     * AmbienceMode used by the other methods.
     */
    fun addAmbienceModeChangeListener(subscriber: (com.britetix.moments.jabralib.headset.features.AmbienceMode.ChangeEvent) -> Unit)

    /**
     * Takes no argument, so it does not name which subscriber to drop.
     */
    fun removeAmbienceModeChangeListener()
}
