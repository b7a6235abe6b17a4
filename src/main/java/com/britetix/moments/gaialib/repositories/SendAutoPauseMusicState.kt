/*
 * Suspending GaiaDeviceImpl extension that forwards the device's context and the caller's
 * AutoPauseMusicState to setAutoPauseMusicState and returns whatever that call returns.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.ineardetection.VendorInEarDetectionRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoPauseMusicState

internal suspend fun GaiaDeviceImpl.sendAutoPauseMusicState(
    repository: VendorInEarDetectionRepository,
    newState: AutoPauseMusicState,
) = repository.setAutoPauseMusicState(this.context, newState)
