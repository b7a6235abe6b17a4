/*
 * Binds the IVY product id to an AbstractDevice wrapper around a BritetixDevice and supplies its
 * model descriptor.
 */
package com.britetix.moments.jabralib.devices.ivy

import com.britetix.moments.jabralib.devices.AbstractDevice
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.sdk.api.BritetixDevice

class IvyHeadset(britetixDevice: BritetixDevice) : AbstractDevice(britetixDevice) {
    override val productId = DeviceProductId.IVY
    /**
     * This builds a new IvyData on every call, so its toggle-backed flag reflects the toggle state
     * at call time.
     */
    override fun headsetData(): HeadsetData {
        return IvyData()
    }
}
