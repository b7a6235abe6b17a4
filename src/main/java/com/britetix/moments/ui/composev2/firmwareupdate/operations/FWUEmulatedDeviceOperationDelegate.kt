/*
 * Starts firmware updates on emulated devices and ignores the firmware and flow arguments.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.operations

import com.britetix.moments.jabralib.emulator.EmulatedDevice
import com.britetix.moments.ui.composev2.firmwareupdate.state.Firmware
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow

class FWUEmulatedDeviceOperationDelegate : FWUOperationDelegate<EmulatedDevice> {

    /**
     * This always returns success, wrapping what the emulator's handler returns; no file is looked
     * up or set first.
     */
    override suspend fun startFirmwareUpdate(
        device: EmulatedDevice,
        firmware: Firmware,
        firmwareFlow: FirmwareFlow,
    ) = Result.success(device.firmwareUpdateHandler.startFirmwareUpdate())
}
