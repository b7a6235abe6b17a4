/*
 * Declares suspending reads and writes of personalization state and onboarding status, plus add
 * and remove listener pairs for status and level changes.
 */
package com.britetix.moments.jabralib.headset.ffanc.handler

import com.britetix.moments.jabralib.headset.ffanc.FFANCGaiaOnboardingStatus
import com.britetix.moments.jabralib.headset.ffanc.FFANCPersonalizationState
import com.britetix.moments.jabralib.util.Result

interface FFANCHandler {

    suspend fun isSupported(): Result<Boolean>
    /**
     * Reads return a nullable value instead of Result, so a null gives no error detail.
     */
    suspend fun getState(): FFANCPersonalizationState?

    suspend fun getLimit(): FFANCPersonalizationState?
    suspend fun setState(personalizationState: FFANCPersonalizationState): Result<Unit>

    suspend fun getOnboardingStatus(): FFANCGaiaOnboardingStatus?
    suspend fun setOnboardingStatus(ffancGaiaOnboardingStatus: FFANCGaiaOnboardingStatus): Result<Unit>

    /**
     * Listeners are plain function values, so keep the instance passed here to hand the same one
     * to the remove call.
     */
    fun addOnboardingStatusListener(listener: (FFANCGaiaOnboardingStatus) -> Unit)
    fun removeOnboardingStatusListener(listener: (FFANCGaiaOnboardingStatus) -> Unit)
    fun addAncLevelChangeListener(listener: (FFANCPersonalizationState) -> Unit)
    fun removeAncLevelChangeListener(listener: (FFANCPersonalizationState) -> Unit)
}
