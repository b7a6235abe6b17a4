/*
 * Shared contract for the rule classes: each takes a device, a button configuration and a handler
 * context, and returns the configuration to show, either adjusted or unchanged.
 */
package com.britetix.moments.ui.mycontrols.rules

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.ui.mycontrols.model.MyControlsConfigurationModel

interface MyControlsBusinessRule {
    suspend fun applyBusinessRules(
        device: Device,
        configuration: MyControlsConfigurationModel,
        context: MyControlsHandler.Context
    ): MyControlsConfigurationModel
}
