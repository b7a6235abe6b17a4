/*
 * Answers FFANC personalization and onboarding queries with constant values: the feature reads as
 * supported, but both setters return NotEmulatedException errors and listener registration does
 * nothing, so no value ever changes.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.ffanc.FFANCGaiaOnboardingStatus
import com.britetix.moments.jabralib.headset.ffanc.FFANCPersonalizationState
import com.britetix.moments.jabralib.headset.ffanc.handler.FFANCHandler
import com.britetix.moments.jabralib.util.Result

internal class EmulatedFFANCHandler : FFANCHandler {
    /**
     * Reports support even though setState always fails, so callers that check this first still
     * reach the error path when writing.
     */
    override suspend fun isSupported() = Result.Success(true)

    /**
     * A fresh state of level 0 and balance 0 on every call, since setState stores nothing.
     */
    override suspend fun getState() = FFANCPersonalizationState(0, 0)
    override suspend fun setState(personalizationState: FFANCPersonalizationState) = Result.Error(
        NotEmulatedException(),
    )
    /**
     * Listeners are dropped without being stored or called, which fits a state that never changes.
     */
    override fun addAncLevelChangeListener(listener: (FFANCPersonalizationState) -> Unit) = Unit

    override fun removeAncLevelChangeListener(listener: (FFANCPersonalizationState) -> Unit) = Unit

    /**
     * Fixed limit of level 8 and balance 2, returned whatever the current state.
     */
    override suspend fun getLimit() = FFANCPersonalizationState(level = 8, balance = 2)
    override fun addOnboardingStatusListener(listener: (com.britetix.moments.jabralib.headset.ffanc.FFANCGaiaOnboardingStatus) -> Unit) = Unit
    override fun removeOnboardingStatusListener(listener: (com.britetix.moments.jabralib.headset.ffanc.FFANCGaiaOnboardingStatus) -> Unit) = Unit
    /**
     * Always NOT_ONBOARD, because setOnboardingStatus stores nothing and returns an error.
     */
    override suspend fun getOnboardingStatus() = FFANCGaiaOnboardingStatus.NOT_ONBOARD
    override suspend fun setOnboardingStatus(ffancGaiaOnboardingStatus: FFANCGaiaOnboardingStatus): Result<Unit> = Result.Error(NotEmulatedException())
}
