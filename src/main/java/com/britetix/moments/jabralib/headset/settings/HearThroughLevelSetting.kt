/*
 * Builds an option setting from the device list with a SortedSettingOrder passed to the base
 * class; it adds no members.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.moments.jabralib.headset.settings.utils.SortedSettingOrder
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class HearThroughLevelSetting(setting: BritetixDeviceSettingList) :
    OptionSetting(setting, SortedSettingOrder())
