/*
 * Asks the connected device's voice assistant handler whether Google Bisto is connected, returning
 * null when there is no device or handler.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result

class IsGoogleBistoConnectedUseCase (private val deviceProvider: DeviceProvider) {

    suspend operator fun invoke(): Result<Boolean>? =
        deviceProvider.connectedDevice?.voiceAssistantHandler?.getIsGoogleBistoConnected()
}
