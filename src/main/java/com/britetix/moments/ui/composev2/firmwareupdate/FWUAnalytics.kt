/*
 * Turns steps of the firmware-update flow into analytics events, and only for the FIRMWARE_UPDATE
 * flow. onStart stores the flow and origin and must come first; before it runs, firmwareFlow is
 * null and nothing is logged. FWUCoordinator calls onProcessEvent before the reducer runs, so
 * uiState.value still shows the step the event came from. It calls onClear before resetting the
 * state, so the step being left is still visible.
 */
package com.britetix.moments.ui.composev2.firmwareupdate

import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.firmware.FirmwareUpdateCanceledInsightEvent
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateAvailableEnteredInsightEvent.Origin
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUCurrentStepState
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUState
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow
import kotlinx.coroutines.flow.StateFlow

class FWUAnalytics(
    private val uiState: StateFlow<FWUState>
) {
    private var firmwareFlow: FirmwareFlow? = null
    private var origin: Origin? = null

    private fun logStart() {
        // Only checks started from the menu count as "check clicked".
        if (isFirmwareUpdateFLow() && origin == Origin.MENU) {
            Analytics.logFirmwareUpdateCheckClicked()
        }
    }

    private fun logUpdateCancelled() {
        if (isFirmwareUpdateFLow()) {
            (uiState.value as? FWUState.FWUStateWithDeviceData)?.let {
                // Leaving counts as a cancellation before download only on the available or
                // license step. Later steps are not logged here.
                if (it.currentStep is FWUCurrentStepState.FWUAvailable || it.currentStep is FWUCurrentStepState.FWULicenseAgreement) {
                    Analytics.logFirmwareUpdateCancelled(FirmwareUpdateCanceledInsightEvent.Origin.BEFORE_DOWNLOAD)
                }
            }
        }
    }

    private fun logUpdateCancelledOnAgreement(event: FWUEvent) {
        if (isFirmwareUpdateFLow()) {
            (uiState.value as? FWUState.FWUStateWithDeviceData)?.let {
                // Needs both conditions at once: the user is on the license step and this event is
                // the decline click.
                if (it.currentStep is FWUCurrentStepState.FWULicenseAgreement && event is FWUEvent.LicenceDeclineClick) {
                    Analytics.logFirmwareUpdateCancelled(FirmwareUpdateCanceledInsightEvent.Origin.LICENSE_AGREEMENT)
                }
            }
        }
    }

    private fun logUpdateAvailableEntered(event: FWUEvent) {
        // Logged only for the first DeviceConnected after a reset, and only when an update is
        // available and the device is not locked. After a reconnect the state already holds device
        // data, so isEnteredState is false and nothing is logged again.
        if (isFirmwareUpdateFLow() && isEnteredState() && isDeviceReadyForUpdate(event)) {
            origin?.let {
                Analytics.logFirmwareUpdateEntered(it)
            }
        }
    }

    private fun isDeviceReadyForUpdate(event: FWUEvent): Boolean =
        if (event is FWUEvent.DeviceConnected) {
            event.deviceData.updateAvailable() && !event.deviceData.isLocked
        } else {
            false
        }

    /**
     * Any state other than FWUEmptyState gives false. An empty state that already holds device
     * data also gives false.
     */
    private fun isEnteredState() = (uiState.value as? FWUState.FWUEmptyState)?.let { it.deviceData == null } ?: false

    private fun isFirmwareUpdateFLow() = firmwareFlow == FirmwareFlow.FIRMWARE_UPDATE

    fun onClear() {
        logUpdateCancelled()
    }

    fun onProcessEvent(event: FWUEvent) {
        logUpdateCancelledOnAgreement(event)
        logUpdateAvailableEntered(event)
    }

    fun onStart(firmwareFlow: FirmwareFlow, origin: Origin?) {
        this.firmwareFlow = firmwareFlow
        this.origin = origin
        logStart()
    }
}
