/*
 * Connects the POKER product id to a BritetixDevice wrapper and supplies PokerData as its
 * descriptor.
 */
package com.britetix.moments.jabralib.devices.poker

import com.britetix.moments.jabralib.devices.AbstractDevice
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.sdk.api.BritetixDevice

class PokerHeadset(britetixDevice: BritetixDevice) : AbstractDevice(britetixDevice) {
    override val productId = DeviceProductId.POKER
    /**
     * Each call returns a new PokerData, which re-reads its toggle-backed flag.
     */
    override fun headsetData(): HeadsetData {
        return PokerData()
    }
}
