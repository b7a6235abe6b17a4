/*
 * Defines the closed set of inputs to the firmware-update screen: device connection changes,
 * licence, update and pop-up clicks, firmware status reports and errors. Nested sealed groups let
 * all status events or all error events be matched as one case.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.state

sealed class FWUEvent {
    data class DeviceConnected(val deviceData: DeviceData) : FWUEvent()

    object IncorrectDeviceConnected : FWUEvent()

    /**
     * Implementing IsBluetoothEnabled lets a consumer read the Bluetooth flag here and in
     * ExceptionHappen without matching either type.
     */
    data class DeviceDisconnected(override val bluetoothEnabled: Boolean) :
        FWUEvent(), IsBluetoothEnabled

    object DeviceReconnected : FWUEvent()

    data class DetailedConnectionStateChanged(val state: DetailedConnectionState) :
        FWUEvent()

    data class LicenceAgreeClick(val deviceData: DeviceData) : FWUEvent()

    /**
     * Status reports received during an update; this group is the type held as lastUpdateEvent in
     * FWUState.FWUEmptyState.
     */
    sealed class FWUUpdateFirmwareStatusEvent : FWUEvent() {
        data class FirmwareUpdateProgressReceived(val progress: PercentValue) :
            FWUUpdateFirmwareStatusEvent()

        data class FirmwareUpdateFinalizeReceived(val success: Boolean) :
            FWUUpdateFirmwareStatusEvent()

        object FirmwareIdleReceived : FWUUpdateFirmwareStatusEvent()

        object FirmwareUpdateCompleteReceived : FWUUpdateFirmwareStatusEvent()
    }

    object LicenceDeclineClick : FWUEvent()

    object WhyUpdateClick : FWUEvent()

    object UpdateNowClick : FWUEvent()

    sealed class ErrorEvent : FWUEvent() {
        object InternetConnectionErrorHappen : ErrorEvent()

        data class ExceptionHappen(
            val reason: Throwable,
            override val bluetoothEnabled: Boolean
        ) :
            ErrorEvent(), IsBluetoothEnabled {
            /**
             * For callers holding only a message: wraps it in a plain Exception, so reason is
             * always a Throwable.
             */
            constructor(
                reasonString: String,
                bluetoothEnabled: Boolean
            ) : this(Exception(reasonString), bluetoothEnabled)
        }
    }

    object PopUpTryAgainClick : FWUEvent()

    object PopUpCancelClick : FWUEvent()

    object PopUpOkClickNavUp : FWUEvent()

    object PopUpOkClickWarning : FWUEvent()

    interface IsBluetoothEnabled {
        val bluetoothEnabled: Boolean
    }
}
