/*
 * Declares the contract every firmware update handler shares: progress listeners are added and
 * removed, progress and errors are pushed in from the upgrade layer, and the current state can be
 * polled. Handlers can also abort, start a language update and finalise.
 */
package com.britetix.moments.jabralib.headset.firmwareupdate

import unnamed.ErrorWrapper
import com.britetix.moments.gaialib.repositories.upgrade.UpgradeProgress

interface FirmwareUpdateHandler {
    fun addFirmwareUpdateProgressListener(listener: (FirmwareUpdateProgress) -> Unit)
    fun removeFirmwareUpdateProgressListener(listener: (FirmwareUpdateProgress) -> Unit)
    fun onFirmwareProgressReceived(upgradeProgress: UpgradeProgress)
    fun onFirmwareErrorReceived(upgradeFail: ErrorWrapper)
    fun getCurrentFirmwareUpdateProgress(): FirmwareUpdateProgress
    fun abortFirmwareUpdate()
    suspend fun startLanguageFirmwareUpdate(languageCode: Int)
    suspend fun finaliseFirmwareUpdate(): Result<Boolean>
}
