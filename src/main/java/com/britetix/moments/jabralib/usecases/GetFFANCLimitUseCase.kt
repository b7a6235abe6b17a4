/*
 * Reads the FFANC limit from the connected device's FFANC handler as a personalization state. The
 * result is null when there is no device or handler.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.ffanc.FFANCPersonalizationState

class GetFFANCLimitUseCase(
    private val deviceProvider: DeviceProvider
) {
    suspend operator fun invoke(): FFANCPersonalizationState? {
        return deviceProvider.connectedDevice?.ffancHandler?.getLimit()
    }
}
