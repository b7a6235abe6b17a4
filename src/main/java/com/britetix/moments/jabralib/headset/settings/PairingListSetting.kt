/*
 * Wraps an SDK list setting, copying its option values into strings and its selected index into a
 * local field that modify later writes back onto a given SDK setting.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class PairingListSetting(britetixDeviceSettingList: BritetixDeviceSettingList) :
    OptionSetting(britetixDeviceSettingList) {
    var currentSelectedIndex: Int = britetixDeviceSettingList.currentSelectedIndex
    var deviceList: List<String> = britetixDeviceSettingList.options.map { it.value }

    /**
     * Anything that is not a BritetixDeviceSettingList is left unchanged.
     */
    override fun modify(britetixDeviceSetting: BritetixDeviceSetting) {
        (britetixDeviceSetting as? BritetixDeviceSettingList)?.let {
            it.currentSelectedIndex = currentSelectedIndex
        }
    }
}
