/*
 * Adds a forced start and a custom update root URL.
 */
package com.britetix.moments.jabralib.headset.firmwareupdate

interface FirmwareUpdateHandlerBritetix : FirmwareUpdateHandler {
    suspend fun startFirmwareUpdate(force: Boolean)
    suspend fun setCustomFwuRootUrl(url: String)
}
