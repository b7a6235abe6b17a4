/*
 * Presents an option-list device setting as an on/off switch. True and false map onto option keys,
 * and which key means which depends on the setting's guid. The two recognized guids use opposite
 * keys, and any other guid makes construction throw.
 */
package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OnOffSetting
import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class AutoPauseSetting(deviceSetting: BritetixDeviceSettingList) :
    OptionSetting(deviceSetting), OnOffSetting {

    // SDkid for onKey and offKey need to be set manually since they are not always the same across all devices.
    private val onKey: Int = createOnKey(deviceSetting)
    private val offKey: Int = createOffKey(deviceSetting)

    /**
     * True only when an option is selected and it equals onKey; a null selection or any other key
     * reads false.
     */
    override var enabled: Boolean
        get() = selectedOption?.let {
            it == onKey
        } ?: false
        set(value) {
            if (value) {
                setSelectedOptionWithSdkKey(onKey)
            } else {
                setSelectedOptionWithSdkKey(offKey)
            }
        }

    /**
     * The two recognized guids swap their keys: one gives on 0, the other on 1. createOffKey
     * returns the opposite value.
     */
    private fun createOnKey(deviceSetting: BritetixDeviceSettingList): Int {
        // Any other guid throws RuntimeException here, so no AutoPauseSetting can be created for
        // it.
        return when (deviceSetting.guid) {
            "229D1FD1-5016-40A8-9675-D80134E984BC" -> 0
            "4B1105B5-C9E9-4F1F-AA3B-17582BBC55A0" -> 1
            else -> throw RuntimeException("Incorrect britetix device setting passed to AutoPauseSetting")
        }
    }

    private fun createOffKey(deviceSetting: BritetixDeviceSettingList): Int {
        return when (deviceSetting.guid) {
            "229D1FD1-5016-40A8-9675-D80134E984BC" -> 1
            "4B1105B5-C9E9-4F1F-AA3B-17582BBC55A0" -> 0
            else -> throw RuntimeException("Incorrect britetix device setting passed to AutoPauseSetting")
        }
    }
}
