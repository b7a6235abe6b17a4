/*
 * Reads the mute reminder state through the in-ear detection repository, passing it this device's
 * context.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.ineardetection.VendorInEarDetectionRepository

internal suspend fun GaiaDeviceImpl.readMuteReminderState(
    repository: VendorInEarDetectionRepository
) = repository.getMuteReminderState(context)
