/*
 * Models what the firmware-update screen shows: navigation outcomes, an empty state that may still
 * carry device data and the last status event, or a device with its current step.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.state

sealed class FWUState {
    object FWUNavUp : FWUState()

    data class FWUEmptyState(
        val deviceData: DeviceData?,
        val lastUpdateEvent: FWUEvent.FWUUpdateFirmwareStatusEvent?
    ) : FWUState()

    data class FWUStateWithDeviceData(
        val deviceData: DeviceData,
        val currentStep: FWUCurrentStepState
    ) : FWUState() {
        /**
         * Not a constructor property, so it stays out of equals, hashCode and copy.
         */
        val deviceName: String
            get() = deviceData.deviceName
    }

    data class FWUNavUpdateSuccess(val deviceData: DeviceData) : FWUState()
}
