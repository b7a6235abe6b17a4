/*
 * Connects the JACK product id to a BritetixDevice wrapper and supplies JackData as its
 * descriptor.
 */
package com.britetix.moments.jabralib.devices.jack

import com.britetix.moments.jabralib.devices.AbstractDevice
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.sdk.api.BritetixDevice

class JackHeadset(britetixDevice: BritetixDevice) : AbstractDevice(britetixDevice) {
    override val productId = DeviceProductId.JACK
    /**
     * This returns a fresh JackData on each call rather than a cached one.
     */
    override fun headsetData(): HeadsetData {
        return JackData()
    }
}
