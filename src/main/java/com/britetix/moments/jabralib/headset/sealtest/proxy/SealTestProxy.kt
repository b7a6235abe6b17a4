/*
 * Declares the suspend-based sealing test commands, queries and status subscription that
 * BritetixDeviceSealTestProxy implements over the device SDK, each reporting failure through
 * Result instead of throwing.
 */
package com.britetix.moments.jabralib.headset.sealtest.proxy

import com.britetix.moments.jabralib.headset.sealtest.SealTestStatus
import com.britetix.moments.jabralib.util.Result

internal interface SealTestProxy {
    suspend fun activateSealingTestMode(activate: Boolean): Result<Unit>
    suspend fun cancelSealingTest(): Result<Unit>
    suspend fun isSealingTestModeActiv(): Result<Boolean>
    suspend fun isSealingTestOngoing(): Result<Boolean>
    suspend fun startSealingTest(): Result<Unit>
    fun subscribeToSealingTestStatus(subscriber: (SealTestStatus) -> Unit)
    fun unsubscribeFromMySoundPlayToneMode()
}
