/*
 * Looks up the moment storage for the connected headset and wraps it in a Result. Callers get the
 * absence of a device as an Error value instead of a null.
 */
package com.britetix.moments.moments.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.asResult
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException
import com.britetix.moments.moments.storage.MomentConfigRepository
import com.britetix.moments.moments.storage.SelectedMomentIdRepository
import com.britetix.moments.moments.storage.config.MomentRepository

class RetrieveHeadsetMomentStorageUseCase(
    private val deviceProvider: DeviceProvider,
    private val momentConfigRepository: MomentConfigRepository,
    private val selectedMomentIdRepository: SelectedMomentIdRepository,
) {
    suspend operator fun invoke(): Result<MomentRepository> {
        val connectedDevice = deviceProvider.connectedDevice
        // With no device, MomentRepository.get is never called.
        return if (connectedDevice == null) {
            Result.Error(NoDeviceConnectedException())
        } else {
            // The repository is built from the device together with the config repository and the
            // selected-id repository. This method catches nothing, so anything thrown inside get
            // reaches the caller rather than becoming an Error.
            val momentRepository = MomentRepository.get(connectedDevice, momentConfigRepository, selectedMomentIdRepository)
            momentRepository.asResult()
        }
    }
}
