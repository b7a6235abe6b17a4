/*
 * Toggles the mute reminder tone by reading the device's current MuteReminderTone and writing back
 * a copy that differs only in enabled.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.MuteReminderTone
import com.britetix.moments.jabralib.util.Result

class UpdateMuteReminderToneUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(enabled: Boolean): Result<Unit> {
        // Without a connected device or a readable value, nothing is written and an Error is
        // returned.
        val muteReminderTone: MuteReminderTone = deviceProvider.connectedDevice?.featureHandler?.muteReminderTone ?: return Result.Error("Couldn't retrieve MuteReminderTone")
        // copy keeps every other field as read, so only enabled changes.
        deviceProvider.connectedDevice?.featureHandler?.setMuteReminderTone(muteReminderTone.copy(enabled = enabled))
        return Result.Success(Unit)
    }
}
