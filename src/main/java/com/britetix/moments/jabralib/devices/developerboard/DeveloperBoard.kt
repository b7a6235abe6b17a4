/*
 * Treats an SDK device as the developer board by fixing its product id. Each time headsetData() is
 * called, it returns a fresh DeveloperBoardData, so toggle values are re-read.
 */
package com.britetix.moments.jabralib.devices.developerboard

import com.britetix.moments.jabralib.devices.AbstractDevice
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.sdk.api.BritetixDevice

class DeveloperBoard(britetixDevice: BritetixDevice) : AbstractDevice(britetixDevice) {
    override val productId: DeviceProductId = DeviceProductId.DEVELOPER_BOARD
    override fun headsetData(): HeadsetData = DeveloperBoardData()
}
