/*
 * Starts a firmware operation on a BritetixAbstractDevice, picking the call by FirmwareFlow: a
 * plain update, a version-specific change from a custom root URL, or a language update. Any
 * exception thrown by the handler is caught into a failed Result.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.operations

import com.britetix.moments.jabralib.devices.BritetixAbstractDevice
import com.britetix.moments.ui.composev2.firmwareupdate.state.Firmware
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow
import com.britetix.stubs.server.LocalServers

class FWUBritetixOperationDelegate : FWUOperationDelegate<BritetixAbstractDevice> {
    override suspend fun startFirmwareUpdate(
        device: BritetixAbstractDevice,
        firmware: Firmware,
        firmwareFlow: FirmwareFlow,
    ): Result<Unit> {
        return runCatching { when (firmwareFlow) {
            FirmwareFlow.FIRMWARE_UPDATE -> device.firmwareUpdateHandler.startFirmwareUpdate(false)
            FirmwareFlow.FIRMWARE_CHANGE -> {
                val productId = device.productId
                // Writes the pid as at least four uppercase hex digits, zero-padded; for example,
                // pid 43 becomes "002B".
                val pid = String.format("%04X", productId.pid)
                val customRootUrl = LocalServers.redirect("https://fw-qa.example/intfw/$pid/${firmware.version}")
                // Sets the custom root URL before the update starts with true; the FIRMWARE_UPDATE
                // branch sets no URL and passes false.
                device.firmwareUpdateHandler.setCustomFwuRootUrl(customRootUrl)
                device.firmwareUpdateHandler.startFirmwareUpdate(true)
            }
            FirmwareFlow.LANGUAGE_CHANGE -> device.firmwareUpdateHandler.startLanguageFirmwareUpdate(firmware.languageCode)
        } }
    }
}
