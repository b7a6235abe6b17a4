/*
 * Declares the contract for reading and changing a headset's ambience mode and its per-mode
 * levels. Suspend calls fetch from or write to the device, two properties expose cached values,
 * and callers register and remove listener functions that take an AmbienceMode.
 */
package com.britetix.moments.jabralib.headset.features.ambiencemode

import com.britetix.moments.jabralib.headset.ambiencemode.handler.AmbienceModeAndLevel
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.util.Result

interface AmbienceModeFeatureHandler {
    suspend fun getAmbienceModeLevel(mode: AmbienceMode.Settings): Int?

    suspend fun getAmbienceModesAndLevelsFromHeadsetAndInformSubscribers(): List<AmbienceModeAndLevel>

    /**
     * Reports the outcome through Result<Unit>, which carries no value on success.
     */
    suspend fun setAmbienceModeAndInfoSubscribers(mode: AmbienceMode.Settings): Result<Unit>

    suspend fun getAmbienceModeTypeFromHeadset(): AmbienceMode.Settings?

    val ambienceModeFromCache: AmbienceMode?

    val ambienceModeSettingsfromCache: AmbienceMode.Settings?

    fun subscribeToAmbienceModeFeautre(onAmbienceModeChanged: (AmbienceMode) -> Unit)

    fun unsubscribeFromAmbienceModeFeautre(onAmbienceModeChanged: (AmbienceMode) -> Unit)

    suspend fun updateAmbienceModesAndLevelsCacheFromHeadset()

    suspend fun setAmbienceModeLevelAndInformSubscribers(
        mode: AmbienceMode.Settings,
        level: Int,
    ): Result<Unit>
}
