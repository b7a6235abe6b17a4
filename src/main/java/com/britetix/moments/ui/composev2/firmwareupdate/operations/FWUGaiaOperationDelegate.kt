/*
 * Starts a firmware update on a Gaia device by finding a cached file for the requested firmware
 * and giving its URI to the device's update handler. The product id becomes a hex string, and the
 * flow decides whether that string leads to a full firmware build or a language pack. Each lookup
 * returns a Result, and the first failure is returned at once, so the handler is started only
 * after every step has succeeded.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.operations

import android.net.Uri
import com.britetix.jabraassetservice.data.model.firmware.LanguagePack
import com.britetix.moments.alexalib.util.log
import com.britetix.moments.jabralib.devices.GaiaAbstractDevice
import com.britetix.moments.jabralib.headset.http.FirmwareClient
import com.britetix.moments.ui.composev2.firmwareupdate.state.Firmware
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow

class FWUGaiaOperationDelegate : FWUOperationDelegate<GaiaAbstractDevice> {

    override suspend fun startFirmwareUpdate(
        device: GaiaAbstractDevice,
        firmware: Firmware,
        firmwareFlow: FirmwareFlow,
    ): Result<Unit> {
        val productId = device.gaiaDevice.getProductId().getOrElse { return Result.failure(it) }
        // The hex string is lowercase and unpadded: product id 4660 becomes "1234" and 255 becomes
        // "ff". This string keys every firmware lookup below.
        val hexPid = Integer.toHexString(productId)
        val fileName = createFirmwareFileName(
            hexPid,
            firmware,
            device.firmwareClient,
            firmwareFlow,
        ).getOrElse { return Result.failure(it) }
        // The name from createFirmwareFileName is resolved against the firmware client's cache,
        // and a failed lookup ends the update with that failure.
        val file = device.firmwareClient.getFileFromCache(fileName).getOrElse { return Result.failure(it) }
        log("FWU new file for update $fileName")
        // The URI is handed over before startFirmwareUpdate is called, so the update starts with
        // this file already set in the handler.
        device.firmwareUpdateHandler.setFileUri(
            Uri.fromFile(file),
        )
        return Result.success(device.firmwareUpdateHandler.startFirmwareUpdate())
    }

    private suspend fun createFirmwareFileName(
        hexPid: String,
        firmware: Firmware,
        firmwareClient: FirmwareClient,
        firmwareFlow: FirmwareFlow,
    ): Result<String> =
        when (firmwareFlow) {
            // The update and change flows both fetch the build for the exact requested version;
            // only the language change flow needs a language pack.
            FirmwareFlow.FIRMWARE_UPDATE, FirmwareFlow.FIRMWARE_CHANGE -> createNewFirmwareFile(hexPid, firmware, firmwareClient)
            FirmwareFlow.LANGUAGE_CHANGE -> createLanguageChangeFirmwareFile(hexPid, firmware, firmwareClient)
        }

    private suspend fun createNewFirmwareFile(
        hexPid: String,
        firmware: Firmware,
        firmwareClient: FirmwareClient,
    ) = firmwareClient.getFirmwareForPid(hexPid, firmware.version)

    private suspend fun createLanguageChangeFirmwareFile(
        hexPid: String,
        firmware: Firmware,
        firmwareClient: FirmwareClient,
    ): Result<String> {
        val firmwareList = firmwareClient.getFirmwareListForPid(hexPid).getOrElse { return Result.failure(it) }
        // Takes the release whose version equals the requested one, then the pack whose decoded id
        // equals languageCode; ids "0x09" and "9" both match code 9. No matching release, or a
        // release with null packs, gives the version error, while a release without that language
        // gives the language error.
        return firmwareList.releases.firstOrNull { release ->
            release.version == firmware.version
        }?.languagePacks?.let { languagePacks ->
            languagePacks.firstOrNull {
                Integer.decode(it.language.id) == firmware.languageCode
            }?.let { languagePack: LanguagePack ->
                firmwareClient.getLanguagePack(languagePack.downloadUrl, languagePack.fileName)
            }
                ?: Result.failure(
                    FWUOperationDelegateException("Cannot find language pack for language ${firmware.languageCode}"),
                )
        } ?: Result.failure(
            FWUOperationDelegateException("Cannot find language pack for version ${firmware.version}"),
        )
    }
}
