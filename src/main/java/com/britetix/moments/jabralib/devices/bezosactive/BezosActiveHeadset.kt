/*
 * Ties the BEZOS_ACTIVE product id to its data class, for an AbstractDevice that wraps the SDK
 * device. Each headsetData() call builds a fresh BezosActiveData.
 */
package com.britetix.moments.jabralib.devices.bezosactive

import com.britetix.moments.jabralib.devices.AbstractDevice
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.sdk.api.BritetixDevice

class BezosActiveHeadset(
    britetixDevice: BritetixDevice,
) : AbstractDevice(britetixDevice) {
    override val productId = DeviceProductId.BEZOS_ACTIVE
    override fun headsetData(): HeadsetData = BezosActiveData()
}
