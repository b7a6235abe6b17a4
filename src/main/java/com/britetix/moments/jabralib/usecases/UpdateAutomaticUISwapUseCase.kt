/*
 * Forwards the flag to the connected device's automatic UI swap handler and returns that handler's
 * result, or null when no device or handler is present.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result

class UpdateAutomaticUISwapUseCase(
    private val deviceProvider: DeviceProvider,
) {
    suspend operator fun invoke(enabled: Boolean): Result<Unit>? =
        deviceProvider.connectedDevice?.automaticUISwapHandler?.setAutomaticUISwap(enabled)
}
