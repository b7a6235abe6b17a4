/*
 * Reads the connected device's My Controls configuration for the given context. A missing device,
 * a missing handler, a null result and a non-success result all collapse into null.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.model.MyControlsConfiguration

class GetMyControlsConfigurationUseCase(
    private val deviceProvider: DeviceProvider,
) {
    suspend operator fun invoke(context: MyControlsHandler.Context): MyControlsConfiguration? {
        val device = deviceProvider.connectedDevice ?: return null
        val handler = device.myControlsHandler ?: return null
        val result = handler.getConfiguration(context)
        return result?.successOrNull()
    }
}
