/*
 * Turns a firmware-update flow state and an incoming FWUEvent into the next FWUState, with no side
 * effects other than logging. Until both the device data and an idle or progress status have
 * arrived, the state is FWUEmptyState, which collects them. Once both are present, it becomes
 * FWUStateWithDeviceData with a step chosen from that device data. Events on a filled state are
 * routed by the current step, and update steps are handed to per-family reducers. Anything a step
 * does not handle falls to processDefault, which navigates up, restarts or throws
 * FWUUnsupportedEventReductionException, while FWUNavUp and FWUNavUpdateSuccess absorb every event
 * unchanged.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.state

import com.britetix.moments.jabralib.devices.DeviceProductId.BritetixProductType
import com.britetix.moments.jabralib.devices.ProtocolType
import com.britetix.moments.ui.composev2.firmwareupdate.state.DetailedConnectionState.NotNeededOrBothConnected
import com.britetix.moments.ui.composev2.firmwareupdate.state.DetailedConnectionState.SingleEarbudConnectedAndUpdatingSingleNotSupported
import com.britetix.moments.ui.util.classNameOrValue
import com.britetix.moments.ui.util.loge
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.util.logi

class FWUStateReducer {
    /**
     * Thrown when no branch accepts the event for the current state; the message carries the event
     * and the state's classNameOrValue() form, so logs show which pair was rejected.
     */
    class FWUUnsupportedEventReductionException(currentState: FWUState, event: FWUEvent) :
        UnsupportedOperationException(
            "Unsupported event -> $event State -> ${currentState.classNameOrValue()}",
        )

    /**
     * Logs the incoming state, step and event, computes the next state, then logs the result. The
     * reducer holds no fields, so callers must pass the returned state back in on the next call.
     */
    fun reduce(
        currentState: FWUState,
        event: FWUEvent,
    ): FWUState {
        /**
         * Shadows the parameter so the same name can hold the next state for the closing log
         * lines.
         */
        var currentState = currentState
        log("FWU ---------------------------")
        log("FWU -> currentState=[$currentState]")
        if (currentState is FWUState.FWUStateWithDeviceData) {
            loge("FWU -> current step=[${currentState.currentStep}]")
        }
        logi("FWU -> event=[$event]")
        currentState =
            when (currentState) {
                is FWUState.FWUEmptyState -> {
                    // An empty state records the last firmware status event and the device data
                    // separately; either may arrive first, and updateIfFilled promotes only once
                    // both are set.
                    when (event) {
                        is FWUEvent.FWUUpdateFirmwareStatusEvent -> {
                            updateIfFilled(
                                currentState.copy(
                                    lastUpdateEvent = event,
                                ),
                            )
                        }

                        is FWUEvent.DeviceConnected -> {
                            updateIfFilled(
                                currentState.copy(
                                    deviceData = event.deviceData,
                                ),
                            )
                        }

                        is FWUEvent.DetailedConnectionStateChanged -> {
                            // Nothing is stored here; the device data brought by DeviceConnected
                            // carries its own detailedConnectionState.
                            currentState
                        }

                        is FWUEvent.DeviceDisconnected,
                        is FWUEvent.ErrorEvent,
                        -> {
                            // A disconnect or error discards whatever was collected, so both
                            // pieces must arrive again before promotion.
                            FWUState.FWUEmptyState(null, null)
                        }

                        else -> throwException(currentState, event)
                    }
                }

                is FWUState.FWUStateWithDeviceData -> {
                    reduceFWUStateWithDeviceData(currentState, event)
                }

                // Navigation results are terminal: any further event returns the same state
                // instead of throwing.
                FWUState.FWUNavUp,
                is FWUState.FWUNavUpdateSuccess,
                -> {
                    currentState
                }
            }
        log("FWU <- next state=[$currentState]")
        if (currentState is FWUState.FWUStateWithDeviceData) {
            loge("FWU <- next step=[${currentState.currentStep}]")
        }
        log("FWU ---------------------------")
        return currentState
    }

    private fun throwException(
        currentState: FWUState,
        event: FWUEvent,
    ): FWUState = throw FWUUnsupportedEventReductionException(currentState, event)

    /**
     * Promotes an empty state only when both lastUpdateEvent and deviceData are non-null;
     * otherwise the state is returned as given and waits for the other event.
     */
    private fun updateIfFilled(state: FWUState.FWUEmptyState): FWUState =
        if (state.lastUpdateEvent != null && state.deviceData != null) {
            when (state.lastUpdateEvent) {
                // An idle status leads to a step derived from the device data alone: locked, up to
                // date, available or battery too low.
                FWUEvent.FWUUpdateFirmwareStatusEvent.FirmwareIdleReceived -> {
                    createStateBasedOnDeviceData(
                        state.deviceData,
                        createStateBasedOnDeviceData(state.deviceData),
                    )
                }

                is FWUEvent.FWUUpdateFirmwareStatusEvent.FirmwareUpdateProgressReceived -> {
                    // A progress status enters the product's first update step directly, skipping
                    // the availability and licence steps.
                    getFirstStepForUpdate(state.deviceData)
                }

                is FWUEvent.FWUUpdateFirmwareStatusEvent.FirmwareUpdateFinalizeReceived,
                FWUEvent.FWUUpdateFirmwareStatusEvent.FirmwareUpdateCompleteReceived,
                -> {
                    // Finalize and complete statuses do not promote; the state stays empty until
                    // an idle or progress status replaces lastUpdateEvent.
                    state
                }
            }
        } else {
            state
        }

    private fun reduceFWUStateWithDeviceData(
        oldState: FWUState.FWUStateWithDeviceData,
        event: FWUEvent,
    ): FWUState {
        // A connection-state change is written into deviceData before dispatch, and the event is
        // still passed on. Steps that return currentState or reach processDefault therefore keep
        // the new detailedConnectionState, because processDefault returns the state as is for this
        // event.
        val currentState =
            if (event is FWUEvent.DetailedConnectionStateChanged) {
                oldState.copy(
                    deviceData =
                        oldState.deviceData.copy(detailedConnectionState = event.state),
                )
            } else {
                oldState
            }
        return when (val currentStep = currentState.currentStep) {
            FWUCurrentStepState.FWUDeviceLocked -> {
                processDefault(currentState, event)
            }

            FWUCurrentStepState.FWUUpToDate -> {
                processDefault(currentState, event)
            }

            is FWUCurrentStepState.FWUBatteryTooLowOrUnknown -> {
                when (event) {
                    FWUEvent.WhyUpdateClick -> {
                        currentState.copy(
                            currentStep =
                                currentState.currentStep.copy(popUp = PopUpType.WHY_UPDATE),
                        )
                    }

                    FWUEvent.PopUpOkClickWarning,
                    FWUEvent.PopUpOkClickNavUp,
                    FWUEvent.PopUpCancelClick,
                    -> {
                        currentState.copy(
                            currentStep =
                                currentState.currentStep.copy(popUp = PopUpType.NONE),
                        )
                    }

                    else -> processDefault(currentState, event)
                }
            }

            is FWUCurrentStepState.FWUAvailable -> {
                // Update now replaces the step with an FWULicenseAgreement built from its default
                // arguments, so any pop-up open on this step is dropped.
                when (event) {
                    FWUEvent.UpdateNowClick -> {
                        FWUState.FWUStateWithDeviceData(
                            currentState.deviceData,
                            FWUCurrentStepState.FWULicenseAgreement(),
                        )
                    }

                    FWUEvent.WhyUpdateClick -> {
                        currentState.copy(
                            currentStep =
                                currentState.currentStep.copy(popUp = PopUpType.WHY_UPDATE),
                        )
                    }

                    FWUEvent.PopUpOkClickWarning,
                    FWUEvent.PopUpOkClickNavUp,
                    FWUEvent.PopUpCancelClick,
                    -> {
                        currentState.copy(
                            currentStep =
                                currentState.currentStep.copy(popUp = PopUpType.NONE),
                        )
                    }

                    else -> processDefault(currentState, event)
                }
            }

            is FWUCurrentStepState.FWUUpdateStep -> {
                reduceFWUUpdateStep(currentState, currentStep, event)
            }

            is FWUCurrentStepState.FWULicenseAgreement -> {
                when (event) {
                    FWUEvent.PopUpOkClickWarning,
                    FWUEvent.PopUpOkClickNavUp,
                    FWUEvent.PopUpCancelClick,
                    -> {
                        currentState.copy(
                            currentStep =
                                currentState.currentStep.copy(popUp = PopUpType.NONE),
                        )
                    }

                    is FWUEvent.LicenceAgreeClick -> {
                        // A single earbud that cannot be updated alone keeps the user on the
                        // licence step with the connection warning. The early return skips the
                        // battery check and starts no update.
                        val detailedConnectionState =
                            currentState.deviceData.detailedConnectionState
                        if (detailedConnectionState is
                                SingleEarbudConnectedAndUpdatingSingleNotSupported
                        ) {
                            return currentState.copy(
                                currentStep =
                                    FWUCurrentStepState.FWULicenseAgreement(
                                        PopUpType.WARNING_CONNECTION_FAIL,
                                    ),
                            )
                        }
                        // The battery is checked on the device data carried by the click event,
                        // not the stored copy, and that event data becomes the new state's device
                        // data in both branches.
                        if (event.deviceData.batteryToLowForUpdate()) {
                            FWUState.FWUStateWithDeviceData(
                                event.deviceData,
                                FWUCurrentStepState.FWUBatteryTooLowOrUnknown(),
                            )
                        } else {
                            getFirstStepForUpdate(event.deviceData)
                        }
                    }

                    // Declining returns to a new FWUAvailable step with the stored device data.
                    FWUEvent.LicenceDeclineClick -> {
                        FWUState.FWUStateWithDeviceData(
                            currentState.deviceData,
                            FWUCurrentStepState.FWUAvailable(),
                        )
                    }

                    else -> processDefault(currentState, event)
                }
            }

            // Every event leaves the restart step as it is; only the connection-state update made
            // above still applies.
            FWUCurrentStepState.FWURestart -> {
                currentState
            }
        }
    }

    /**
     * Picks the first update step by product type and wraps it with the same device data. Headsets
     * and speakerphones share the A1 regular path and neckbands use A4. Earbuds go to A2 for the
     * GNP protocol or A3 for GAIA, so GAIA earbuds with both buds connected start at
     * FWUA3EarbudsOutsideCaseCaseDownloading with no pop-up.
     */
    private fun getFirstStepForUpdate(deviceData: DeviceData): FWUState =
        when (deviceData.productType) {
            BritetixProductType.ON_HEAD_HEADSETS,
            BritetixProductType.SPEAKERPHONE,
            -> {
                FWUCurrentStepState.FWUUpdateStep.FWUA1RegularDownloading()
            }

            BritetixProductType.TRUE_WIRELESS_EARBUDS -> {
                // For earbuds, the connection state selects both the start provider and the
                // pop-up. NotNeededOrBothConnected gives OnlyFirstTrueProvider with NONE, while a
                // lone unsupported earbud gives FalseAlwaysDelegate with WARNING_CONNECTION_FAIL.
                val startDelegate =
                    when (deviceData.detailedConnectionState) {
                        NotNeededOrBothConnected -> {
                            OnlyFirstTrueProvider()
                        }

                        SingleEarbudConnectedAndUpdatingSingleNotSupported -> {
                            FalseAlwaysDelegate()
                        }
                    }
                val popUpType =
                    when (deviceData.detailedConnectionState) {
                        NotNeededOrBothConnected -> {
                            PopUpType.NONE
                        }

                        SingleEarbudConnectedAndUpdatingSingleNotSupported -> {
                            PopUpType.WARNING_CONNECTION_FAIL
                        }
                    }
                when (deviceData.protocolType) {
                    ProtocolType.GNP -> {
                        FWUCurrentStepState.FWUUpdateStep.FWUA2EarbudsInCaseDownloading(
                            popUp = popUpType,
                            startUpdateProvider = startDelegate,
                        )
                    }

                    ProtocolType.GAIA -> {
                        FWUCurrentStepState.FWUUpdateStep
                            .FWUA3EarbudsOutsideCaseCaseDownloading(
                                popUp = popUpType,
                                startUpdateProvider = startDelegate,
                            )
                    }
                }
            }

            BritetixProductType.MAGNETIC_NECK_BANDS -> {
                FWUCurrentStepState.FWUUpdateStep.FWUA4NeckbandDownloading()
            }
        }.let { currentStep ->
            FWUState.FWUStateWithDeviceData(
                deviceData,
                currentStep,
            )
        }

    /**
     * Routes each update step to the reducer for its product family and passes processDefault as
     * the fallback for events that family leaves unhandled. If the family reducer returns null,
     * the elvis at the end keeps currentState unchanged.
     */
    private fun reduceFWUUpdateStep(
        currentState: FWUState.FWUStateWithDeviceData,
        currentStep: FWUCurrentStepState.FWUUpdateStep,
        event: FWUEvent,
    ): FWUState =
        when (currentStep) {
            is FWUCurrentStepState.FWUUpdateStep.FWUA1RegularDownloading,
            is FWUCurrentStepState.FWUUpdateStep.FWUA1RegularUpdating,
            -> {
                FWUStateReducerA1Regular.reduce(
                    currentState,
                    currentStep,
                    event,
                    ::processDefault,
                )
            }

            is FWUCurrentStepState.FWUUpdateStep.FWUA2EarbudsInCaseDownloading,
            is FWUCurrentStepState.FWUUpdateStep.FWUA2EarbudsInCaseReadyToInstall,
            is FWUCurrentStepState.FWUUpdateStep.FWUA2EarbudsInCaseUpdating,
            -> {
                FWUStateReducerA2EarbudsInCase.reduce(
                    currentState,
                    currentStep,
                    event,
                    ::processDefault,
                )
            }

            is FWUCurrentStepState.FWUUpdateStep.FWUA3EarbudsOutsideCaseCaseDownloading,
            is FWUCurrentStepState.FWUUpdateStep.FWUA3EarbudsOutsideCaseCaseUpdating,
            is FWUCurrentStepState.FWUUpdateStep.FWUA3EarbudsOutsideCaseCaseRestarting,
            -> {
                FWUStateReducerA3EarbudsOutsideCaseCase.reduce(
                    currentState,
                    currentStep,
                    event,
                    ::processDefault,
                )
            }

            is FWUCurrentStepState.FWUUpdateStep.FWUA4NeckbandDownloading,
            is FWUCurrentStepState.FWUUpdateStep.FWUA4NeckbandUpdating,
            -> {
                FWUStateReducerA4Neckband.reduce(
                    currentState,
                    currentStep,
                    event,
                    ::processDefault,
                )
            }
        } ?: currentState

    /**
     * Shared fallback for events a step does not handle itself. A connection change returns the
     * state, since the caller already stored it, and try-again switches to the restart step.
     * Cancel, OK-warning, OK-navigate-up, disconnect, errors and a wrong device all navigate up,
     * and any other event throws.
     */
    private fun processDefault(
        state: FWUState.FWUStateWithDeviceData,
        event: FWUEvent,
    ): FWUState {
        return when (event) {
            is FWUEvent.DetailedConnectionStateChanged -> {
                state
            }

            is FWUEvent.PopUpCancelClick,
            FWUEvent.PopUpOkClickWarning,
            -> {
                FWUState.FWUNavUp
            }

            is FWUEvent.PopUpTryAgainClick -> {
                state.copy(
                    currentStep = FWUCurrentStepState.FWURestart,
                )
            }

            is FWUEvent.PopUpOkClickNavUp,
            is FWUEvent.DeviceDisconnected,
            is FWUEvent.ErrorEvent,
            FWUEvent.IncorrectDeviceConnected,
            -> {
                FWUState.FWUNavUp
            }

            else -> {
                throwException(state, event)
            }
        }
    }

    /**
     * Wraps a chosen step with its device data; updateIfFilled feeds it the step picked by the
     * single-argument overload.
     */
    private fun createStateBasedOnDeviceData(
        deviceData: DeviceData,
        currentState: FWUCurrentStepState,
    ): FWUState.FWUStateWithDeviceData = FWUState.FWUStateWithDeviceData(deviceData, currentState)

    /**
     * Locked is checked first, so a locked device shows FWUDeviceLocked even when an update is
     * available. When an update is available, a low battery takes precedence over FWUAvailable.
     */
    private fun createStateBasedOnDeviceData(deviceData: DeviceData): FWUCurrentStepState =
        if (deviceData.isLocked) {
            FWUCurrentStepState.FWUDeviceLocked
        } else if (deviceData.updateAvailable()) {
            if (deviceData.batteryToLowForUpdate()) {
                log("FWU createStateBasedOnDeviceData: FWUBatteryTooLowOrUnknown")
                // The pop-up uses the default arguments, so a lone unsupported earbud shows
                // WARNING_CONNECTION_FAIL and any other connection shows NONE.
                FWUCurrentStepState.FWUBatteryTooLowOrUnknown(
                    deviceData.detailedConnectionState.getPopupFromDetailedConnectionState(
                    ),
                )
            } else {
                log("FWU createStateBasedOnDeviceData: FWUAvailable")
                FWUCurrentStepState.FWUAvailable()
            }
        } else {
            FWUCurrentStepState.FWUUpToDate
        }
}

/**
 * Derives a pop-up from the connection state, but only replaces NONE or WARNING_CONNECTION_FAIL;
 * any other pop-up, such as WHY_UPDATE, is returned untouched. A lone unsupported earbud gives
 * UPDATE_CONNECTION_FAIL during an update and WARNING_CONNECTION_FAIL otherwise, and any other
 * connection gives NONE. For example, currentPopup=WARNING_CONNECTION_FAIL with
 * NotNeededOrBothConnected clears to NONE.
 */
fun DetailedConnectionState.getPopupFromDetailedConnectionState(
    currentPopup: PopUpType = PopUpType.NONE,
    updateInProgress: Boolean = false,
): PopUpType {
    when {
        currentPopup == PopUpType.NONE || currentPopup == PopUpType.WARNING_CONNECTION_FAIL -> {
            return when (this) {
                DetailedConnectionState.SingleEarbudConnectedAndUpdatingSingleNotSupported -> {
                    if (updateInProgress) {
                        PopUpType.UPDATE_CONNECTION_FAIL
                    } else {
                        PopUpType.WARNING_CONNECTION_FAIL
                    }
                }
                else -> return PopUpType.NONE
            }
        }
        else -> {
            return currentPopup
        }
    }
}
