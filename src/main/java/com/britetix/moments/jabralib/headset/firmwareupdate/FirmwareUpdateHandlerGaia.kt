package com.britetix.moments.jabralib.headset.firmwareupdate

import android.net.Uri
import unnamed.ErrorWrapper

/**
 * Interface to implement a specialized response handling for specific firmware updater hardware
 */
interface FirmwareUpdateHandlerGaia : FirmwareUpdateHandler {
    /**
     * A disconnection is reported through this callback, separately from onFirmwareErrorReceived.
     */
    fun onFirmwareDisconnectedReceived(upgradeFail: ErrorWrapper)
    suspend fun startFirmwareUpdate()
    /**
     * The default does nothing, so implementations that need a file source override it.
     */
    suspend fun setFileUri(uri: Uri) { /* no action by default */ }
}
