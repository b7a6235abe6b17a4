/*
 * Reads the earbuds' in-ear status through an in-ear detection repository.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.ineardetection.VendorInEarDetectionRepository

/**
 * Passes only this device's context, and the repository supplies the result.
 */
internal suspend fun GaiaDeviceImpl.fetchEarbudInEarStatus(repository: VendorInEarDetectionRepository) =
    repository.getEarbudInEarStatus(context)
