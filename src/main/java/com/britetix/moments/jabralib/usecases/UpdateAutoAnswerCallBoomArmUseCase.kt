/*
 * Wraps the enabled flag in an AutoAnswerCallBoomArm, with a fixed true first argument, and sends
 * it to the connected device's feature handler.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AutoAnswerCallBoomArm
import com.britetix.moments.jabralib.util.Result

class UpdateAutoAnswerCallBoomArmUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(enabled: Boolean): Result<Unit> {
        val autoAnswerCallBoomArm = AutoAnswerCallBoomArm(true, enabled)
        deviceProvider.connectedDevice?.featureHandler?.setAutoAnswerCallBoomArm(autoAnswerCallBoomArm)

        // Success is returned unconditionally, even when the safe-call chain skipped the setter
        // because no device or feature handler was present.
        return Result.Success(Unit)
    }
}
