/*
 * Wraps a BritetixDevice as the LIGHTNING product and supplies LightningData as its descriptor.
 */
package com.britetix.moments.jabralib.devices.lightning

import com.britetix.moments.jabralib.devices.AbstractDevice
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.sdk.api.BritetixDevice

class LightningHeadset(britetixDevice: BritetixDevice) : AbstractDevice(britetixDevice) {
    override val productId = DeviceProductId.LIGHTNING
    /**
     * The concrete LightningData return type lets callers holding a LightningHeadset use it
     * without a cast.
     */
    override fun headsetData(): LightningData {
        return LightningData()
    }
}
