/*
 * On devices whose definition supports the Teams lock, every left and right button with no lock
 * and no possible actions gets the MICROSOFT_TEAMS_MS lock; other devices get the configuration
 * back untouched.
 */
package com.britetix.moments.ui.mycontrols.rules

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.definition.isMSTeamsLockSupported
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.ui.mycontrols.model.MyControlsButtonModel
import com.britetix.moments.ui.mycontrols.model.MyControlsConfigurationModel
import com.britetix.moments.ui.mycontrols.model.MyControlsLockType

internal class MSMyControlsBusinessRule : MyControlsBusinessRule {

    override suspend fun applyBusinessRules(
        device: Device,
        configuration: MyControlsConfigurationModel,
        context: MyControlsHandler.Context
    ): MyControlsConfigurationModel {
        return if (device.definition.isMSTeamsLockSupported()) {
            // onEach changes the models in place and its returned list is discarded, so the same
            // configuration object comes back changed.
            configuration.right.onEach { it.lockForMsTeams() }
            configuration.left.onEach { it.lockForMsTeams() }

            configuration
        } else {
            configuration
        }
    }

    private fun MyControlsButtonModel.lockForMsTeams() {
        // Buttons that already carry a lock or offer an action keep their state.
        if (lockType == MyControlsLockType.NONE && possibleActions.isEmpty()) {
            lockType = MyControlsLockType.MICROSOFT_TEAMS_MS
        }
    }
}
