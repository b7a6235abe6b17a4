/*
 * Sends a firmware operation on any Device to a delegate chosen by the device's runtime type,
 * creating a new delegate on each call. An unsupported device type makes this method throw
 * FWUOperationDelegateException, while the Britetix delegate returns its own failures as a Result.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.operations

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.GaiaAbstractDevice
import com.britetix.moments.jabralib.devices.BritetixAbstractDevice
import com.britetix.moments.jabralib.emulator.EmulatedDevice
import com.britetix.moments.ui.composev2.firmwareupdate.state.Firmware
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow

object FWUOperationDelegateFactory : FWUOperationDelegate<Device> {
    override suspend fun startFirmwareUpdate(
        device: Device,
        firmware: Firmware,
        firmwareFlow: FirmwareFlow,
    ): Result<Unit> {
        // The type checks run in order, so a device matching more than one type takes the first
        // matching branch. Any other Device type throws with no message.
        return when (device) {
            is GaiaAbstractDevice -> FWUGaiaOperationDelegate().startFirmwareUpdate(device, firmware, firmwareFlow)
            is BritetixAbstractDevice -> FWUBritetixOperationDelegate().startFirmwareUpdate(device, firmware, firmwareFlow)
            is EmulatedDevice -> FWUEmulatedDeviceOperationDelegate().startFirmwareUpdate(device, firmware, firmwareFlow)
            else -> throw FWUOperationDelegateException()
        }
    }
}
