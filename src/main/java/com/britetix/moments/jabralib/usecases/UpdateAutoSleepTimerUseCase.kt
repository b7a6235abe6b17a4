/*
 * Writes an auto-sleep timer value to the connected device as a new setting, with the first
 * argument fixed at true and the timer passed through as given.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AutoSleepTimer
import com.britetix.moments.jabralib.util.Result

class UpdateAutoSleepTimerUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(sleepTimer: Int): Result<Unit> {
        deviceProvider.connectedDevice?.featureHandler?.let {
            // The second constructor parameter keeps its default value
            it.setAutoSleepTimer(AutoSleepTimer(true, sleepTimer = sleepTimer))
        }
        // Success comes back even when no device or handler is connected.
        return Result.Success(Unit)
    }
}
