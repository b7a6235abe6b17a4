/*
 * Writes an FFANCPersonalizationState to the connected device's ffancHandler, falling back to
 * Util.noDeviceResult() when no device is connected.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.ffanc.FFANCPersonalizationState
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.Util

class SetFFANCPersonalizationStateUseCase(
    private val deviceProvider: DeviceProvider,
    ) {
        suspend operator fun invoke(
            ffPersonalizationState: FFANCPersonalizationState
        ): Result<Unit> {
            val handler =  deviceProvider.connectedDevice?.ffancHandler
                ?: return Util.noDeviceResult()

          // A null from setState is also mapped to the no-device result, so callers never receive
          // null.
          return  handler.setState(ffPersonalizationState)
            ?: Util.noDeviceResult()
        }
}
