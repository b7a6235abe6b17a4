/*
 * Reads a text SDK setting straight from the wrapped object, while writes go through the number
 * field, which modify copies onto a given text setting.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.sdk.api.settings.BritetixDeviceSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingText

class SpeedDialNumberSetting(var setting: BritetixDeviceSettingText) :
    DeviceSetting {

    override val guid: String = setting.guid
    lateinit var number: String

    fun getSpeedDialNumber(): String {
        return setting.value
    }

    /**
     * Assign number first, or the lateinit read throws; non-text settings are ignored.
     */
    override fun modify(britetixDeviceSetting: BritetixDeviceSetting) {
        (britetixDeviceSetting as? BritetixDeviceSettingText)?.let { deviceSettingNumber ->
            deviceSettingNumber.value = number
        }
    }
}
