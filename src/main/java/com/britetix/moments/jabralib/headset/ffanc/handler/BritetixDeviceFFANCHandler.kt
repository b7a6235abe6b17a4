/*
 * Maps FFANC personalization (a level and a balance) onto ambience mode calls, using CALIBRATION
 * mode when the headset supports it and ANC otherwise. Each getter and setter first picks the mode
 * through getCurrentMode, then reads or writes level and balance through AmbienceModeHandler for
 * that mode. In CALIBRATION the headset level runs 0-255 and is scaled to and from a 0-8 scale,
 * while ANC levels pass through unchanged. The listener and onboarding members do nothing or
 * report no support.
 */
package com.britetix.moments.jabralib.headset.ffanc.handler

import com.britetix.moments.jabralib.headset.ambiencemode.handler.AmbienceModeHandler
import com.britetix.moments.jabralib.headset.ambiencemode.handler.isModeSupported
import com.britetix.moments.jabralib.headset.featuresupport.FeatureSupportHandler
import com.britetix.moments.jabralib.headset.ffanc.FFANCGaiaOnboardingStatus
import com.britetix.moments.jabralib.headset.ffanc.FFANCPersonalizationState
import com.britetix.moments.jabralib.util.loge
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes
import kotlin.math.roundToInt

internal class BritetixDeviceFFANCHandler(
    private val ambienceModeHandler: AmbienceModeHandler,
    private val featureSupportHandler: FeatureSupportHandler
) : FFANCHandler {
    override suspend fun isSupported(): Result<Boolean> = featureSupportHandler.isFFANCSupported()

    override suspend fun getState(): FFANCPersonalizationState? {
        val currentMode = getCurrentMode()
        // A missing level returns null at once, so balance is not read.
        val headsetLevel = ambienceModeHandler.getAmbienceModeLevel(currentMode) ?: return null
        val level =
            normalizeFromHeadset(
                level = headsetLevel,
                mode = currentMode
            )
        val balance = ambienceModeHandler.getAmbienceModeBalance(currentMode) ?: return null
        return FFANCPersonalizationState(level, balance)
    }

    override suspend fun setState(personalizationState: FFANCPersonalizationState): Result<Unit> {
        val currentMode = getCurrentMode()
        val level =
            normalizeFromLevel(
                level = personalizationState.level,
                mode = currentMode
            )
        // Level is written before balance, and a failed level write returns its error without
        // sending the balance.
        val result = ambienceModeHandler.setAmbienceModeLevel(currentMode, level)
        when (result) {
            is Result.Error -> {
                loge(result.exception.message ?: "Unknow error")
                return Result.Error(result.exception.message ?: "Unknow error")
            }
            is Result.Success -> {
                val result = ambienceModeHandler.setAmbienceModeBalance(
                    ambienceMode = currentMode,
                    level = personalizationState.balance
                )
                // If the balance write fails after the level write succeeded, the new level stays
                // on the headset and only the error is returned.
                if (result is Result.Error) {
                    loge(result.exception.message ?: "Unknow error")
                    return Result.Error(result.exception.message ?: "Unknow error")
                }
            }
        }
        return Result.Success(Unit)
    }

    override suspend fun getLimit(): FFANCPersonalizationState? {
        val currentMode = getCurrentMode()
        // The hard-coded 8 is the top of the 0-8 scale that normalizeFromHeadset produces, so
        // limits and state share one scale.
        val levels = if (currentMode == IAmbienceModes.AmbienceMode.CALIBRATION) {
            // Calibration uses range 0-255 and has no internal level,
            // so the max level is hard coded here
            8
        } else {
            ambienceModeHandler.getSupportedLevels(currentMode)
        }
        val balance = ambienceModeHandler.getSupportedBalance(currentMode)
        // A missing level count or balance range yields null for the whole limit.
        return if (levels != null && balance != null) {
            FFANCPersonalizationState(levels, balance)
        } else {
            null
        }
    }

    /**
     * Listeners are not stored, so they are never called.
     */
    override fun addAncLevelChangeListener(listener: (FFANCPersonalizationState) -> Unit) {
    }

    override fun removeAncLevelChangeListener(listener: (FFANCPersonalizationState) -> Unit) {
    }

    override suspend fun getOnboardingStatus(): FFANCGaiaOnboardingStatus? = null

    override fun addOnboardingStatusListener(listener: (FFANCGaiaOnboardingStatus) -> Unit) {
    }

    override fun removeOnboardingStatusListener(listener: (FFANCGaiaOnboardingStatus) -> Unit) {
    }

    override suspend fun setOnboardingStatus(
        ffancGaiaOnboardingStatus: FFANCGaiaOnboardingStatus
    ): Result<Unit> = Result.Error("Not supported")

    /**
     * 31.875 is 255 / 8, so a headset value of 128 becomes 128 / 31.875 ≈ 4.02, which rounds to 4,
     * and 255 becomes 8.
     */
    private fun normalizeFromHeadset(
        level: Int,
        mode: IAmbienceModes.AmbienceMode
    ): Int = if (mode == IAmbienceModes.AmbienceMode.CALIBRATION) {
        // Convert 0-255 to 0-8
        (level / 31.875f).roundToInt()
    } else {
        level
    }

    /**
     * Level 3 becomes 3 × 31.875 = 95.625, which rounds to 96, and reading 96 back gives 3 again.
     * Level 8 becomes 255.
     */
    private fun normalizeFromLevel(
        level: Int,
        mode: IAmbienceModes.AmbienceMode
    ): Int = if (mode == IAmbienceModes.AmbienceMode.CALIBRATION) {
        // Convert 0-8 to 0-255
        (level * (255f / 8f)).roundToInt()
    } else {
        level
    }

    /**
     * Support is checked again on every call, so each get or set asks the handler anew.
     */
    private suspend fun getCurrentMode(): IAmbienceModes.AmbienceMode =
        if (ambienceModeHandler.isModeSupported(
                IAmbienceModes.AmbienceMode.CALIBRATION
            )
        ) {
            IAmbienceModes.AmbienceMode.CALIBRATION
        } else {
            IAmbienceModes.AmbienceMode.ANC
        }
}
