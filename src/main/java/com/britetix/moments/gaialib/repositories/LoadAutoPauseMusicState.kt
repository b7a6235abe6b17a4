/*
 * Returns whatever the repository reports as the auto-pause music state, queried with only this
 * device's context.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.ineardetection.VendorInEarDetectionRepository

suspend fun GaiaDeviceImpl.loadAutoPauseMusicState(repository: VendorInEarDetectionRepository) =
    repository.getAutoPauseMusicState(context)
