/*
 * Forwards a caller-built SideTone unchanged to the connected device's feature handler and returns
 * that handler's Result.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.SideTone
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException

class UpdateSideToneUseCase(private val deviceProvider: DeviceProvider) {

    suspend operator fun invoke(sideTone: SideTone): Result<Unit> {
        // No device or feature handler means NoDeviceConnectedException and no write.
        val featureHandler = deviceProvider.connectedDevice?.featureHandler
            ?: return Result.Error(NoDeviceConnectedException())
        // A null Result from setSideTone is also mapped to NoDeviceConnectedException.
        return featureHandler.setSideTone(sideTone)
            ?: return Result.Error(NoDeviceConnectedException())
    }
}
