/*
 * Turns firmware-update events into the next state while the neckband is downloading or installing
 * firmware, and hands every event it does not handle to the caller's processDefault. While
 * downloading, progress events replace the step's progress, completion moves to the updating step,
 * and network, disconnect or exception events keep the step but set a pop-up on it. While
 * updating, a failed finalize sets a pop-up, a disconnect leaves the state unchanged, and a
 * reconnect navigates to update success with the same device data. Any other step is passed to
 * throwUnsupportedReduction, and the function returns null after that call.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.state

import unnamed.UnsupportedReduction.throwUnsupportedReduction

object FWUStateReducerA4Neckband {
    fun reduce(
        currentState: FWUState.FWUStateWithDeviceData,
        currentStep: FWUCurrentStepState.FWUUpdateStep,
        event: FWUEvent,
        processDefault: (FWUState.FWUStateWithDeviceData, FWUEvent) -> FWUState,
    ): FWUState? {
        return when (currentStep) {
            is FWUCurrentStepState.FWUUpdateStep.FWUA4NeckbandDownloading -> {
                when (event) {
                    is FWUEvent.FWUUpdateFirmwareStatusEvent.FirmwareUpdateProgressReceived -> currentState.copy(
                        currentStep = currentStep.copy(
                            progress = event.progress,
                        ),
                    )
                    is FWUEvent.FWUUpdateFirmwareStatusEvent.FirmwareUpdateCompleteReceived -> currentState.copy(
                        currentStep = FWUCurrentStepState.FWUUpdateStep.FWUA4NeckbandUpdating(),
                    )
                    // This is a single object matched by equality, not by type. Progress is kept
                    // and only the pop-up changes.
                    FWUEvent.ErrorEvent.InternetConnectionErrorHappen -> currentState.copy(
                        currentStep = currentStep.copy(
                            popUp = PopUpType.NO_NETWORK,
                        ),
                    )
                    is FWUEvent.DeviceDisconnected -> {
                        // With Bluetooth still on, the link to the device was lost, so
                        // DEVICE_DISCONNECTED is shown. With Bluetooth off, NO_BLUETOOTH is shown
                        // instead.
                        if (event.bluetoothEnabled) {
                            currentState.copy(
                                currentStep = currentStep.copy(
                                    popUp = PopUpType.DEVICE_DISCONNECTED,
                                ),
                            )
                        } else {
                            currentState.copy(
                                currentStep = currentStep.copy(
                                    popUp = PopUpType.NO_BLUETOOTH,
                                ),
                            )
                        }
                    }
                    is FWUEvent.ErrorEvent.ExceptionHappen -> {
                        // This uses the same Bluetooth split as a disconnect, but a failure with
                        // Bluetooth on shows the generic synchronization pop-up.
                        if (event.bluetoothEnabled) {
                            currentState.copy(
                                currentStep = currentStep.copy(
                                    popUp = PopUpType.GENERIC_SYNCHRONIZATION_FAIL,
                                ),
                            )
                        } else {
                            currentState.copy(
                                currentStep = currentStep.copy(
                                    popUp = PopUpType.NO_BLUETOOTH,
                                ),
                            )
                        }
                    }
                    else -> processDefault(currentState, event)
                }
            }
            is FWUCurrentStepState.FWUUpdateStep.FWUA4NeckbandUpdating -> {
                when (event) {
                    is FWUEvent.FWUUpdateFirmwareStatusEvent.FirmwareUpdateFinalizeReceived -> {
                        // A successful finalize changes nothing. The step only leaves updating
                        // when a later DeviceReconnected arrives.
                        if (event.success) {
                            currentState // remain in updating state
                        } else {
                            currentState.copy(
                                currentStep = currentStep.copy(
                                    popUp = PopUpType.GENERIC_SYNCHRONIZATION_FAIL,
                                ),
                            )
                        }
                    }
                    is FWUEvent.DeviceDisconnected -> {
                        // A disconnect while updating raises no pop-up, so the following reconnect
                        // can finish the flow in FWUNavUpdateSuccess.
                        currentState
                        // remain in updating state
                    }
                    is FWUEvent.DeviceReconnected -> FWUState.FWUNavUpdateSuccess(currentState.deviceData)
                    else -> processDefault(currentState, event)
                }
            }
            else -> {
                // This branch is reached by any step other than the two neckband steps.
                throwUnsupportedReduction(FWUStateReducerA4Neckband::class.java.simpleName, currentStep)
                null
            }
        }
    }
}
