/*
 * Maps a device's product id to the matching sealed-class instruction object that the update
 * screens read their resources from.
 */
package com.britetix.moments.ui.devicedetails.fwu

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProductId

class FwuInstructionsRepository {

    /**
     * This is a when expression without an else branch, so it must cover every DeviceProductId
     * value. A new id will not compile until it gets a branch here.
     */
    fun getFwuInstructionsForDevice(device: Device): HeadsetFwuInstructions =
        when (device.productId) {
            // The developer board shares the Bezos instructions.
            DeviceProductId.DEVELOPER_BOARD -> BezosInstructions
            DeviceProductId.BEZOS -> BezosInstructions
            DeviceProductId.BEZOS_ACTIVE -> BezosActiveInstructions
            DeviceProductId.BEZOS_PRO -> BezosProInstructions
            DeviceProductId.JACK -> JackInstructions
            DeviceProductId.IVY -> IvyInstructions
            DeviceProductId.POKER -> PokerInstructions
            DeviceProductId.TOR -> TorInstructions
            DeviceProductId.LIGHTNING -> LightningInstructions
        }
}
