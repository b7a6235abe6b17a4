/*
 * Passes a wearing detection setting to the connected device's handler and returns its result.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.headdetection.WearingDetection
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException

class UpdateWearingDetectionUseCase(
    private val deviceProvider: DeviceProvider
) {
    /**
     * The fallback Error uses NoDeviceConnectedException also when a device is connected but lacks
     * a wearing detection handler.
     */
    suspend operator fun invoke(wearingDetection: WearingDetection) =
        deviceProvider.connectedDevice?.wearingDetectionHandler?.setWearingDetection(
            wearingDetection
        ) ?: Result.Error(NoDeviceConnectedException())
}
