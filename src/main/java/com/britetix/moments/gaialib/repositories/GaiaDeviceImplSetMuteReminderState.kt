/*
 * Sends a mute reminder state with this device's context through the in-ear detection repository,
 * which also handles mute reminders.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.ineardetection.VendorInEarDetectionRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.MuteReminderState

internal suspend fun GaiaDeviceImpl.setMuteReminderState(
    repository: VendorInEarDetectionRepository,
    state: MuteReminderState
) = repository.setMuteReminderState(context, state)
