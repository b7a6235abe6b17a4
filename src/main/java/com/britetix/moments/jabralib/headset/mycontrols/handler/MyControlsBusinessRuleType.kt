/*
 * Declares one suspending step that takes a configuration, its context and a device, and returns
 * the configuration to use.
 */
package com.britetix.moments.jabralib.headset.mycontrols.handler

interface MyControlsBusinessRuleType {
    suspend fun applyBusinessRules(
        configuration: com.britetix.moments.jabralib.headset.mycontrols.model.MyControlsConfiguration,
        context: MyControlsHandler.Context,
        device: com.britetix.moments.jabralib.devices.Device
    ): com.britetix.moments.jabralib.headset.mycontrols.model.MyControlsConfiguration
}
