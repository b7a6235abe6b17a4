package com.britetix.moments.jabralib.headset.firmwareupdate

interface FirmwareUpdateHandlerEmulator : FirmwareUpdateHandler {
    /**
     * Starts without a force flag, unlike FirmwareUpdateHandlerBritetix.
     */
    suspend fun startFirmwareUpdate()
}
