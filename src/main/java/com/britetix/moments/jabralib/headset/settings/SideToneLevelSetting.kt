/*
 * An option setting that differs from the plain ones here only by passing a SortedSettingOrder to
 * OptionSetting.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.moments.jabralib.headset.settings.utils.SortedSettingOrder
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class SideToneLevelSetting(deviceSetting: BritetixDeviceSettingList) :
    OptionSetting(deviceSetting, SortedSettingOrder())
