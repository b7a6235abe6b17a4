/*
 * Binds the TOR product id to a device wrapper whose headset data comes from TorData.
 */
package com.britetix.moments.jabralib.devices.tor

import com.britetix.moments.jabralib.devices.AbstractDevice
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.sdk.api.BritetixDevice

class TorHeadset(britetixDevice: BritetixDevice) : AbstractDevice(britetixDevice) {
    override val productId = DeviceProductId.TOR
    /**
     * Each call builds a new TorData, so the toggle values are read again every time.
     */
    override fun headsetData(): HeadsetData = TorData()
}
