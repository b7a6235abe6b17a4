/*
 * Helpers over the SDK settings container: find one setting by GUID, map a list into library
 * models through TypeMapper, and replace a stored setting in place.
 */
package com.britetix.moments.jabralib.headset.settings.extensions

import com.britetix.moments.jabralib.devices.TypeMapper
import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.sdk.api.settings.BritetixDeviceSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettings

fun BritetixDeviceSettings.getSetting(settingGuid: String): BritetixDeviceSetting? {
    // Returns the first setting whose guid matches, or null when none does, including when
    // allSettings is empty.
    return this.allSettings.firstOrNull { it.guid == settingGuid }
}

fun List<BritetixDeviceSetting>.toDeviceSettings(): List<DeviceSetting> {
    return TypeMapper.mapBritetixDeviceSettingsList(this)
}

/**
 * Both contains and indexOf go by the setting's equals, so an element equal to the argument is
 * replaced by it; when none is equal, nothing changes.
 */
fun BritetixDeviceSettings.updateSetting(setting: BritetixDeviceSetting) {
    if (!this.allSettings.contains(setting)) return
    this.allSettings[this.allSettings.indexOf(setting)] = setting
}
