/*
 * Reduces firmware update events for the A2 earbuds-in-case flow, which has three steps:
 * downloading, ready to install and updating. Each branch copies the state with a new step, popup
 * or progress, or returns a navigation state. Unmatched events go to processDefault, and steps
 * from other flows return null after unsupportedReduction. Download completion moves to
 * ready-to-install. A disconnect there starts the updating step, and reconnection or an incorrect
 * device then leaves the flow through navigation states.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.state

import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUCurrentStepState.FWUUpdateStep
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent.DetailedConnectionStateChanged
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent.DeviceDisconnected
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent.DeviceReconnected
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent.ErrorEvent
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent.ErrorEvent.ExceptionHappen
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent.FWUUpdateFirmwareStatusEvent.FirmwareUpdateCompleteReceived
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent.FWUUpdateFirmwareStatusEvent.FirmwareUpdateFinalizeReceived
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent.FWUUpdateFirmwareStatusEvent.FirmwareUpdateProgressReceived
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent.IncorrectDeviceConnected
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUState.FWUStateWithDeviceData
import unnamed.unsupportedReduction

object FWUStateReducerA2EarbudsInCase {
    fun reduce(
        currentState: FWUStateWithDeviceData,
        currentStep: FWUCurrentStepState.FWUUpdateStep,
        event: FWUEvent,
        processDefault: (FWUState.FWUStateWithDeviceData, FWUEvent) -> FWUState,
    ): FWUState? = when (currentStep) {
        is FWUUpdateStep.FWUA2EarbudsInCaseDownloading -> when (event) {
            is FirmwareUpdateProgressReceived ->
                currentState.copy(
                    currentStep = currentStep.copy(
                        progress = event.progress,
                    ),
                )
            is FirmwareUpdateCompleteReceived ->
                currentState.copy(
                    currentStep = FWUUpdateStep.FWUA2EarbudsInCaseReadyToInstall(),
                )

            is ExceptionHappen -> {
                // While downloading, Bluetooth being off overrides the error: the popup is
                // NO_BLUETOOTH whatever the exception, and otherwise a generic sync failure.
                currentState.copy(
                    currentStep = currentStep.copy(
                        popUp = if (event.bluetoothEnabled) {
                            PopUpType.GENERIC_SYNCHRONIZATION_FAIL
                        } else {
                            PopUpType.NO_BLUETOOTH
                        },
                    ),
                )
            }

            is DeviceDisconnected -> {
                // Bluetooth has the same priority here as for exceptions. Download progress is
                // kept because only popUp changes.
                currentState.copy(
                    currentStep = currentStep.copy(
                        popUp = if (event.bluetoothEnabled) {
                            PopUpType.DEVICE_DISCONNECTED
                        } else {
                            PopUpType.NO_BLUETOOTH
                        },
                    ),
                )
            }
            ErrorEvent.InternetConnectionErrorHappen -> {
                currentState.copy(
                    currentStep = currentStep.copy(
                        popUp = PopUpType.NO_NETWORK,
                    ),
                )
            }
            is DetailedConnectionStateChanged -> {
                // The popup is worked out from the event's detailed connection state, using the
                // popup already shown and a true flag. The A3 reducer calls the same function
                // without that flag.
                currentState.copy(
                    currentStep = currentStep.copy(
                        popUp = event.state.getPopupFromDetailedConnectionState(
                            currentStep.popUp,
                            true,
                        ),
                    ),
                )
            }
            else -> processDefault(currentState, event)
        }
        is FWUUpdateStep.FWUA2EarbudsInCaseReadyToInstall -> when (event) {
            is FirmwareUpdateFinalizeReceived -> {
                // Success leaves the state as it is. The step only advances when the device
                // disconnects, handled below.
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
            is ExceptionHappen -> currentState.copy(
                currentStep = currentStep.copy(
                    popUp = PopUpType.GENERIC_SYNCHRONIZATION_FAIL,
                ),
            )
            // Network errors show NO_NETWORK, the same as while downloading. The exception branch
            // above ignores bluetoothEnabled, unlike the downloading step. Below, a repeated
            // FirmwareUpdateCompleteReceived is ignored, and a disconnect, with no Bluetooth
            // check, replaces the step with a fresh updating step.
            ErrorEvent.InternetConnectionErrorHappen -> {
                currentState.copy(
                    currentStep = currentStep.copy(
                        popUp = PopUpType.NO_NETWORK,
                    ),
                )
            }
            is FirmwareUpdateCompleteReceived -> currentState
            is DeviceDisconnected -> currentState.copy(
                currentStep = FWUUpdateStep.FWUA2EarbudsInCaseUpdating(),
            )

            else -> processDefault(currentState, event)
        }
        is FWUUpdateStep.FWUA2EarbudsInCaseUpdating -> when (event) {
            is DeviceReconnected -> {
                // Reconnection after the install-time disconnect finishes the flow and passes only
                // deviceData to the success navigation state. If a different device connects
                // instead, the result is FWUNavUp, which carries no device data.
                FWUState.FWUNavUpdateSuccess(
                    currentState.deviceData,
                )
            }
            is IncorrectDeviceConnected -> FWUState.FWUNavUp

            else -> processDefault(currentState, event)
        }
        // Step not handled by this reducer
        else -> {
            // Steps from other flows end here. The object's simple name and the step are passed to
            // unsupportedReduction, and null tells the caller nothing was reduced.
            unsupportedReduction(this::class.java.simpleName, currentStep)
            null
        }
    }
}
