package com.britetix.moments.jabralib.headset.sealtest.handler

import com.britetix.moments.jabralib.headset.sealtest.SealTestStatus
import com.britetix.moments.jabralib.util.Result

/**
 * Every call reports failure as a Result value. Status updates arrive only through subscribed
 * callbacks, not through return values.
 */
interface SealTestHandler {
    /**
     * Starts the seal test on the headset
     *
     * @return Unit
     */
    suspend fun startSealTest(): Result<Unit>

    /**
     * Cancel method for SealTest recording
     *
     * @return Unit
     */
    suspend fun cancelSealTest(): Result<Unit>

    /**
     * Check if seal test is ongoing
     *
     * @return boolean is Ongoing
     */
    suspend fun isSealTestOngoing(): Result<Boolean>

    /**
     * Activate or deactivate Seal Test
     */
    suspend fun activateSealTestMode(enabled: Boolean): Result<Unit>

    /**
     * Check if SealTest is active
     *
     * @return Boolean
     */
    suspend fun isSealTestModeActive(): Result<Boolean>

    /**
     * Subscribe Seal Test Status RealTime Listener.
     */
    fun subscribeToSealTestStatus(subscriber: (SealTestStatus) -> Unit)

    /**
     * Unsubscribe Seals Test Status Listener.
     */
    fun unsubscribeFromSealTestStatus(subscriber: (SealTestStatus) -> Unit)

    /**
     * Debug handling
     */
    fun setDebugSealTestStatus(status: SealTestStatus)
}
