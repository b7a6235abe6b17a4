package com.britetix.moments.jabralib.headset.firmwareupdate

/**
 * Sealed, so a when over these states is exhaustive and a new state must be handled there. Idle
 * also stands for OtaProgress that cannot be converted to a percentage.
 */
sealed class FirmwareUpdateProgress {
    /**
     * The idle state where a FWU is not in progress.
     */
    object Idle : FirmwareUpdateProgress()

    /**
     * The validating state where the FWU is validating the firmware for use on the connected device.
     */
    object Validation : FirmwareUpdateProgress()

    /**
     * The progress of a FWU in percentage (0-100)
     */
    data class InProgress(val percentage: Int) : FirmwareUpdateProgress()

    /**
     * The transfer of the firmware file contents is complete.
     */
    object TransferComplete : FirmwareUpdateProgress()

    /**
     * The FWU has been completed successfully.
     */
    object Completed : FirmwareUpdateProgress()

    /**
     * The whole FWU flow was disconnected
     */
    object Disconnected : FirmwareUpdateProgress()

    /**
     * An error occurred during a FWU.
     */
    data class Error(val reason: Exception) : FirmwareUpdateProgress()
}
