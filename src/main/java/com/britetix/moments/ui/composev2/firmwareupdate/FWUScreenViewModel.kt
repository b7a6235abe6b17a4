/*
 * Backs the firmware update screen by forwarding to FWUCoordinator, which holds the state. It
 * reads the route arguments from SavedStateHandle and starts the coordinator with them as soon as
 * it is created. It exposes the coordinator's uiState unchanged and passes UI events through. When
 * cleared, it clears the coordinator's state.
 */
package com.britetix.moments.ui.composev2.firmwareupdate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.SavedStateHandle
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateAvailableEnteredInsightEvent
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.composev2.base.BaseViewModelV2
import com.britetix.moments.ui.composev2.firmwareupdate.state.DeviceData
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent
import com.britetix.moments.ui.composev2.firmwareupdate.state.Firmware
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow
import com.britetix.moments.ui.composev2.firmwareupdate.state.toDeviceDataOrNull
import com.britetix.moments.ui.util.log

@dagger.hilt.android.lifecycle.HiltViewModel
class FWUScreenViewModel @javax.inject.Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val deviceProvider: DeviceProvider,
    private val coordinator: FWUCoordinator,
) : BaseViewModelV2(savedStateHandle, deviceProvider), DefaultLifecycleObserver {

    /**
     * This throws if uiEntryPoint is missing or isn't a FirmwareFlow constant name; FWUNavigation
     * passes flow.name.
     */
    private var firmwareFlow: FirmwareFlow =
        FirmwareFlow.valueOf(savedStateHandle.get<String>("uiEntryPoint")!!)
    private var origin: FirmwareUpdateAvailableEnteredInsightEvent.Origin? =
        savedStateHandle.get<String>("enteredOrigin")?.let(
            FirmwareUpdateAvailableEnteredInsightEvent.Origin::valueOf,
        )
    /**
     * This is null when no firmware was forced, because firmwareNavType's put stores nothing for
     * null.
     */
    private var forceNewFirmware = savedStateHandle.get<Firmware?>("forceNewFirmware")

    val uiState =
        coordinator.uiState

    init {
        log("FWU FWUScreenViewModel INIT")
        coordinator.onViewModelStart(
            firmwareFlow = firmwareFlow,
            forceNewFirmware = forceNewFirmware,
            origin = origin,
        )
    }

    override fun onCleared() {
        coordinator.clearState()
        super.onCleared()
    }

    fun processEvent(event: FWUEvent) {
        coordinator.processEvent(event)
    }

    /**
     * With a connected device, the inner return leaves this function with that device's data, or
     * with the given deviceData if conversion yields null. Only with no connected device is the
     * value below assigned, and it is deviceData too.
     */
    suspend fun updateDeviceData(deviceData: DeviceData): DeviceData {
        val updatedDeviceData =
            deviceProvider.connectedDevice?.let { connectedDevice ->
                with(connectedDevice) {
                    return toDeviceDataOrNull(
                        firmwareFlow = firmwareFlow,
                        forceNewFirmware = forceNewFirmware,
                    ) ?: deviceData
                }
            } ?: deviceData
        return updatedDeviceData
    }
}
