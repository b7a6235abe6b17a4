/*
 * Reduces firmware update events for the A3 flow, which has three steps: downloading, updating and
 * restarting. Each branch returns a copy of the state with a new step, popup or progress, or
 * returns a navigation state. Unmatched events go to the caller's processDefault, and steps from
 * other flows return null after unsupportedReduction. Download completion starts updating. A
 * disconnect during updating with Bluetooth on moves to restarting, and reconnection while
 * restarting navigates to success with the same device data.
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
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUState.FWUStateWithDeviceData
import unnamed.unsupportedReduction

object FWUStateReducerA3EarbudsOutsideCaseCase {
    fun reduce(
        currentState: FWUStateWithDeviceData,
        currentStep: FWUCurrentStepState.FWUUpdateStep,
        event: FWUEvent,
        processDefault: (FWUState.FWUStateWithDeviceData, FWUEvent) -> FWUState,
    ): FWUState? = when (currentStep) {
        is FWUUpdateStep.FWUA3EarbudsOutsideCaseCaseDownloading -> when (event) {
            is FirmwareUpdateProgressReceived ->
                currentState.copy(
                    currentStep = currentStep.copy(
                        progress = event.progress,
                    ),
                )
            is FirmwareUpdateCompleteReceived ->
                currentState.copy(
                    currentStep = FWUUpdateStep.FWUA3EarbudsOutsideCaseCaseUpdating(),
                )
            is ExceptionHappen -> {
                // Bluetooth being off takes priority, so an exception then shows NO_BLUETOOTH
                // instead of the generic sync failure.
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
                // Unlike the A1 and A2 reducers, a disconnect while downloading shows
                // UPDATE_CONNECTION_FAIL when Bluetooth is on. Progress is kept because only popUp
                // changes.
                currentState.copy(
                    currentStep = currentStep.copy(
                        popUp = if (event.bluetoothEnabled) {
                            PopUpType.UPDATE_CONNECTION_FAIL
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
                // The new popup is worked out from the event's detailed connection state and the
                // popup already shown. The call leaves out the extra true argument that the A2
                // reducer passes.
                currentState.copy(
                    currentStep = currentStep.copy(
                        popUp = event.state.getPopupFromDetailedConnectionState(
                            currentStep.popUp,
                        ),
                    ),
                )
            }
            else -> processDefault(currentState, event)
        }
        is FWUUpdateStep.FWUA3EarbudsOutsideCaseCaseUpdating -> when (event) {
            is FirmwareUpdateFinalizeReceived -> {
                // A successful finalize changes nothing. Leaving the updating step is driven by
                // the disconnect branch below.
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

            is DeviceDisconnected -> currentState.copy(
                currentStep = if (event.bluetoothEnabled) {
                    // With Bluetooth on, a disconnect replaces the step with a new restarting
                    // step, which drops any popup. With Bluetooth off, the updating step is kept
                    // and NO_BLUETOOTH is shown, so this branch reaches restarting only while
                    // Bluetooth is on.
                    FWUUpdateStep.FWUA3EarbudsOutsideCaseCaseRestarting()
                } else {
                    currentStep.copy(
                        popUp = PopUpType.NO_BLUETOOTH,
                    )
                },
            )
            is ExceptionHappen -> currentState.copy(
                currentStep = currentStep.copy(
                    popUp = if (event.bluetoothEnabled) {
                        // Uses the same Bluetooth check as while downloading, keeping the updating
                        // step and only adding a popup.
                        PopUpType.GENERIC_SYNCHRONIZATION_FAIL
                    } else {
                        PopUpType.NO_BLUETOOTH
                    },
                ),
            )

            // NO_NETWORK is set whatever the Bluetooth state.
            ErrorEvent.InternetConnectionErrorHappen -> {
                currentState.copy(
                    currentStep = currentStep.copy(
                        popUp = PopUpType.NO_NETWORK,
                    ),
                )
            }
            else -> processDefault(currentState, event)
        }

        is FWUUpdateStep.FWUA3EarbudsOutsideCaseCaseRestarting -> when (event) {
            is DeviceReconnected -> {
                // Only a reconnection leaves the restarting step. Any other event, including
                // another disconnect, goes to processDefault.
                FWUState.FWUNavUpdateSuccess(
                    currentState.deviceData,
                )
            }
            else -> processDefault(currentState, event)
        }
        // Step not handled by this reducer
        else -> {
            // Steps from other flows reach here. The object's simple name and the step go to
            // unsupportedReduction, and null signals that nothing was reduced.
            unsupportedReduction(this::class.java.simpleName, currentStep)
            null
        }
    }
}
