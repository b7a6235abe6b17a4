/*
 * Sends a pairing list update to the connected device's feature handler.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.DevicePairingList
import com.britetix.moments.jabralib.util.Result

class UpdateDevicePairingListUseCase(
    private val deviceProvider: DeviceProvider
) {
    /**
     * Each request has supported = true and an empty device list, so only the selected index
     * changes with the argument; a missing device or handler gives an error.
     */
    suspend operator fun invoke(currentSelectedIndex: Int? = null): Result<Unit> {
        return deviceProvider.connectedDevice?.featureHandler?.setPairingList(
            DevicePairingList(
                supported = true,
                currentSelectedIndex = currentSelectedIndex,
                devicePairingList = listOf()
            )
        ) ?: Result.Error("Unknown error")
    }
}
