/*
 * Passes an in-ear detection state and this device's context to the in-ear detection repository
 * and returns its result unchanged.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.ineardetection.VendorInEarDetectionRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.InEarDetectionState

internal suspend fun GaiaDeviceImpl.setInEarDetectionState(
    repository: VendorInEarDetectionRepository,
    state: InEarDetectionState
) = repository.setInEarDetectionState(context, state)
