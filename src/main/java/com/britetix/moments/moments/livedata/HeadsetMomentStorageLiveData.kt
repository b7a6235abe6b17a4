/*
 * Publishes a moment repository for the headset that the base class reports as connected, and a
 * disconnected state when it goes away. On connection the repository is built in a new coroutine
 * on the given dispatcher, while disconnection sets the state at once.
 */
package com.britetix.moments.moments.livedata

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.livedata.DeviceConnectionAwareLiveData
import com.britetix.moments.moments.storage.MomentConfigRepository
import com.britetix.moments.moments.storage.SelectedMomentIdRepository
import com.britetix.moments.moments.storage.config.MomentRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Exposes a [MomentRepository] for the connected headset, or
 * [HeadsetMomentStorageState.HeadsetDisconnected] while no headset is connected.
 *
 * The repository is obtained inside a coroutine.
 */
class HeadsetMomentStorageLiveData(
    deviceProvider: DeviceProvider,
    private val momentConfigRepository: MomentConfigRepository,
    private val selectedMomentIdRepository: SelectedMomentIdRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : DeviceConnectionAwareLiveData<HeadsetMomentStorageState>(deviceProvider) {
    override fun onHeadsetConnected(device: Device) =
        CoroutineScope(dispatcher).launch {
            // Built for each connected device from the shared config and selected-id repositories.
            val momentRepository =
                MomentRepository.get(device, momentConfigRepository, selectedMomentIdRepository)
            // Stops without publishing if the coroutine's job was cancelled during the lookup.
            ensureActive()
            // Assigned directly, which LiveData allows only on the main thread, so the dispatcher
            // must run there.
            value = HeadsetMomentStorageState.HeadsetConnected(momentRepository)
        }

    override fun onHeadsetDisconnected(device: Device) {
        value = HeadsetMomentStorageState.HeadsetDisconnected
    }
}
