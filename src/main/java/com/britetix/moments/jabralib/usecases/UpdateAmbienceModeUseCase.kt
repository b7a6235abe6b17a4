/*
 * Switches the connected device's ambience mode through its ambience feature handler and returns
 * the handler's result to the caller.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.Util

class UpdateAmbienceModeUseCase(
    private val deviceProvider: DeviceProvider,
) {
    /**
     * A null device or a null handler ends the safe-call chain early, so Util.noDeviceResult() is
     * returned.
     */
    suspend operator fun invoke(mode: AmbienceMode.Settings): Result<Unit> = deviceProvider.connectedDevice?.ambienceModeFeatureHandler?.setAmbienceModeAndInfoSubscribers(mode)
        ?: Util.noDeviceResult()
}
