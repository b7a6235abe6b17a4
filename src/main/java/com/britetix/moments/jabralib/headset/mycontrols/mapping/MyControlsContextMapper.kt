/*
 * Defines the contract for a MyControls context mapper. An implementation recognises its own
 * device settings, turns a multiple-options setting into a button configuration, and turns a
 * configuration back into a guid and value pair for writing to the device.
 */
package com.britetix.moments.jabralib.headset.mycontrols.mapping

import com.britetix.moments.jabralib.headset.mycontrols.handler.Guid
import com.britetix.moments.jabralib.headset.mycontrols.handler.SettingValue
import com.britetix.moments.jabralib.headset.mycontrols.model.ButtonConfiguration
import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.moments.jabralib.headset.settings.model.MultipleOptionsSetting

internal interface MyControlsContextMapper {
    fun isMyControlSetting(deviceSetting: DeviceSetting): Boolean
    fun toMyControlsSetting(multipleOptionsSetting: MultipleOptionsSetting?): ButtonConfiguration?
    fun toDeviceSetting(buttonConfiguration: ButtonConfiguration): Pair<Guid, SettingValue>?
}
