/*
 * Pairs the BEZOS_PRO product id with its data, for an AbstractDevice built over the SDK device.
 * headsetData() builds a new BezosProData on each call.
 */
package com.britetix.moments.jabralib.devices.bezospro

import com.britetix.moments.jabralib.devices.AbstractDevice
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.sdk.api.BritetixDevice

class BezosProHeadset(
    britetixDevice: BritetixDevice,
) : AbstractDevice(britetixDevice) {
    override val productId = DeviceProductId.BEZOS_PRO
    override fun headsetData(): HeadsetData = BezosProData()
}
