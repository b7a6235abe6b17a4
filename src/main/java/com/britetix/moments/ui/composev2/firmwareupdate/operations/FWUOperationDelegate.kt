/*
 * Defines the contract for starting a firmware operation on a device of type T, reporting the
 * outcome as a Result.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.operations

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.composev2.firmwareupdate.state.Firmware
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow

interface FWUOperationDelegate<T : Device> {
    suspend fun startFirmwareUpdate(device: T, firmware: Firmware, firmwareFlow: FirmwareFlow): Result<Unit>
}
