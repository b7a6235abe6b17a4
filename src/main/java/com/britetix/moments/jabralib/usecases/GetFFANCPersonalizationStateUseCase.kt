/*
 * Reads the FFANC personalization state from the connected device's FFANC handler. Null means no
 * device is connected or the device has no FFANC handler.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.ffanc.FFANCPersonalizationState

class GetFFANCPersonalizationStateUseCase(
    private val deviceProvider: DeviceProvider
) {
    suspend operator fun invoke(): FFANCPersonalizationState? {
        return deviceProvider.connectedDevice?.ffancHandler?.getState()
    }
}
