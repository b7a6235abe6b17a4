/*
 * Reduces firmware update events for the A1 regular flow, which has two steps: downloading, then
 * updating. Given the state, its current step and an event, reduce builds the result with copy, so
 * progress and popups live only in the step object. Events it does not match go to the caller's
 * processDefault lambda. Steps from other flows return null after unsupportedReduction is called.
 * Download completion moves to the updating step, and a reconnect during updating navigates to the
 * success screen with the same device data.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.state

import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUCurrentStepState.FWUUpdateStep
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent.DeviceDisconnected
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent.DeviceReconnected
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent.ErrorEvent
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent.ErrorEvent.ExceptionHappen
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent.FWUUpdateFirmwareStatusEvent.FirmwareUpdateCompleteReceived
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent.FWUUpdateFirmwareStatusEvent.FirmwareUpdateFinalizeReceived
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent.FWUUpdateFirmwareStatusEvent.FirmwareUpdateProgressReceived
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUState.FWUStateWithDeviceData
import unnamed.unsupportedReduction

object FWUStateReducerA1Regular {
    /**
     * Returns null only for steps other than the two A1 steps, which lets the caller see that this
     * reducer did not handle the step. Every other path returns a non-null FWUState: a copy,
     * FWUNavUpdateSuccess, or the result of processDefault.
     */
    fun reduce(
        currentState: FWUStateWithDeviceData,
        currentStep: FWUCurrentStepState.FWUUpdateStep,
        event: FWUEvent,
        processDefault: (FWUState.FWUStateWithDeviceData, FWUEvent) -> FWUState,
    ): FWUState? = when (currentStep) {
        is FWUUpdateStep.FWUA1RegularDownloading -> when (event) {
            is FirmwareUpdateProgressReceived ->
                currentState.copy(
                    currentStep = currentStep.copy(
                        progress = event.progress,
                    ),
                )
            is FirmwareUpdateCompleteReceived ->
                currentState.copy(
                    currentStep = FWUUpdateStep.FWUA1RegularUpdating(),
                )
            is DeviceDisconnected -> currentState.copy(
                currentStep = if (event.bluetoothEnabled) {
                    // With Bluetooth on, a dropped link is shown as a device disconnection. With
                    // it off, the Bluetooth popup wins instead. Download progress is kept because
                    // only popUp is replaced.
                    currentStep.copy(popUp = PopUpType.DEVICE_DISCONNECTED)
                } else {
                    currentStep.copy(popUp = PopUpType.NO_BLUETOOTH)
                },
            )
            is ExceptionHappen -> currentState.copy(
                currentStep = if (event.bluetoothEnabled) {
                    // Uses the same Bluetooth check as a disconnect, so an exception while
                    // Bluetooth is off is reported as NO_BLUETOOTH rather than a sync failure.
                    currentStep.copy(popUp = PopUpType.GENERIC_SYNCHRONIZATION_FAIL)
                } else {
                    currentStep.copy(popUp = PopUpType.NO_BLUETOOTH)
                },
            )
            // Matched by equality rather than by type, so InternetConnectionErrorHappen is a
            // single object. No Bluetooth check is made here.
            ErrorEvent.InternetConnectionErrorHappen ->
                currentState.copy(
                    currentStep = currentStep.copy(
                        popUp = PopUpType.NO_NETWORK,
                    ),
                )
            else -> processDefault(currentState, event)
        }
        is FWUUpdateStep.FWUA1RegularUpdating -> when (event) {
            is FirmwareUpdateFinalizeReceived -> {
                // A successful finalize leaves the state unchanged. The flow only moves on when
                // the device reconnects below.
                if (event.success) {
                    currentState
                } else {
                    currentState.copy(
                        currentStep = currentStep.copy(
                            popUp = PopUpType.GENERIC_SYNCHRONIZATION_FAIL,
                        ),
                    )
                }
            }
            is DeviceDisconnected -> {
                // A disconnect while updating shows no popup. Only a later DeviceReconnected moves
                // the flow forward.
                currentState
            }
            is DeviceReconnected -> {
                // Reconnection ends the flow by switching to a navigation state that keeps only
                // deviceData, so the step and any popup are dropped.
                FWUState.FWUNavUpdateSuccess(
                    currentState.deviceData,
                )
            }
            else -> processDefault(currentState, event)
        }
        // Step not handled by this reducer
        else -> {
            // Reached for any step from another flow. Inside the object,
            // this::class.java.simpleName gives FWUStateReducerA1Regular.
            unsupportedReduction(this::class.java.simpleName, currentStep)
            null
        }
    }
}
