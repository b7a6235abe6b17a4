/*
 * This is the same locking pass as the MS Teams rule, but it depends on the product id being a UC
 * device type and uses MICROSOFT_TEAMS_UC. Each right and left button with lockType NONE and empty
 * possibleActions is locked in place, and the same configuration object is returned.
 */
package com.britetix.moments.ui.mycontrols.rules

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.ui.mycontrols.model.MyControlsButtonModel
import com.britetix.moments.ui.mycontrols.model.MyControlsConfigurationModel
import com.britetix.moments.ui.mycontrols.model.MyControlsLockType

internal class UCMyControlsBusinessRule : MyControlsBusinessRule {

    override suspend fun applyBusinessRules(
        device: Device,
        configuration: MyControlsConfigurationModel,
        context: MyControlsHandler.Context
    ): MyControlsConfigurationModel {
        return if (device.productId.isUcDeviceType) {
            configuration.right.onEach { it.lockForUcTeams() }
            configuration.left.onEach { it.lockForUcTeams() }

            configuration
        } else {
            configuration
        }
    }

    private fun MyControlsButtonModel.lockForUcTeams() {
        // Buttons that already carry a lock or offer an action keep their state.
        if (lockType == MyControlsLockType.NONE && possibleActions.isEmpty()) {
            lockType = MyControlsLockType.MICROSOFT_TEAMS_UC
        }
    }
}
