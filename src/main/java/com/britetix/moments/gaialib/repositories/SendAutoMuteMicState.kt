/*
 * Suspending GaiaDeviceImpl extension that forwards the device's context and the caller's
 * AutoMuteMicState to setAutoMuteMicState and returns whatever that call returns.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.ineardetection.VendorInEarDetectionRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoMuteMicState

internal suspend fun GaiaDeviceImpl.sendAutoMuteMicState(
    repository: VendorInEarDetectionRepository,
    newState: AutoMuteMicState,
) = repository.setAutoMuteMicState(this.context, newState)
