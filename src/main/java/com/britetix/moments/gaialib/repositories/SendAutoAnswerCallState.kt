/*
 * Suspending GaiaDeviceImpl extension that forwards the device's context and the caller's
 * AutoAnswerCallState to setAutoAnswerCallState and returns whatever that call returns.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.ineardetection.VendorInEarDetectionRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoAnswerCallState

internal suspend fun GaiaDeviceImpl.sendAutoAnswerCallState(
    repository: VendorInEarDetectionRepository,
    newState: AutoAnswerCallState,
) = repository.setAutoAnswerCallState(this.context, newState)
