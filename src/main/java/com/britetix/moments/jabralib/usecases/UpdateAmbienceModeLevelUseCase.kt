/*
 * Forwards a level for one ambience mode to the connected device's ambience feature handler
 * through its setter that also informs subscribers, returning that handler's result.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.Util

class UpdateAmbienceModeLevelUseCase(
    private val deviceProvider: DeviceProvider,
) {
    /**
     * Not declared operator; if the device or its handler is null the safe-call chain evaluates to
     * null and Util.noDeviceResult() is returned instead.
     */
    suspend fun invoke(
        mode: AmbienceMode.Settings,
        level: Int,
    ): Result<Unit> = deviceProvider.connectedDevice?.ambienceModeFeatureHandler?.setAmbienceModeLevelAndInformSubscribers(
        mode,
        level,
    )
        ?: Util.noDeviceResult()
}
