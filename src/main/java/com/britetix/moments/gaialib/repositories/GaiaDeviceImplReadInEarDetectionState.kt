/*
 * Passes this device's context to the repository's in-ear detection getter; the return type is
 * inferred from that call.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.ineardetection.VendorInEarDetectionRepository

internal suspend fun GaiaDeviceImpl.readInEarDetectionState(
    repository: VendorInEarDetectionRepository
) = repository.getInEarDetectionState(context)
