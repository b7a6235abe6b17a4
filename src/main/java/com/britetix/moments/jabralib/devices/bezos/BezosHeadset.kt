/*
 * Binds the BEZOS product id to a device wrapper built over the SDK device object. headsetData()
 * returns a new BezosData on each call, so toggle-backed values are read again every time.
 */
package com.britetix.moments.jabralib.devices.bezos

import com.britetix.moments.jabralib.devices.AbstractDevice
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.sdk.api.BritetixDevice

class BezosHeadset(
    britetixDevice: BritetixDevice,
) : AbstractDevice(britetixDevice) {
    override val productId = DeviceProductId.BEZOS
    override fun headsetData(): HeadsetData = BezosData()
}
