/*
 * Mirrors an SDK list setting as its option keys, which a SettingOrder may reorder, and tracks
 * which key is chosen. The constructor reads the SDK's selected index. modify writes the chosen
 * key back as an index into the SDK's own option order, so the two orders never mix.
 */
package com.britetix.moments.jabralib.headset.settings.model

import com.britetix.moments.jabralib.util.clamp
import com.britetix.sdk.api.settings.BritetixDeviceSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList
import unnamed.SettingsErrors

open class OptionSetting(deviceSetting: BritetixDeviceSettingList, settingOrder: SettingOrder? = null) :
    DeviceSetting, MultipleOptionsSetting {

    final override var selectedOption: Int? = null
    final override val guid: String = deviceSetting.guid
    private val options: List<Int> = deviceSetting.options.map { entry -> entry.key }
    /**
     * Keeps the SDK order when no SettingOrder is given or it returns null; it is set before the
     * init block runs, which reads it.
     */
    final override val allOptions: List<Int> = settingOrder?.reorderSettings(options) ?: options

    /**
     * If the SDK's current key is absent from allOptions, selectedOption stays null.
     */
    init {
        val currentSelectedIndex = deviceSetting.currentSelectedIndex
        val currentSelectedOption = deviceSetting.options[currentSelectedIndex].key
        setSelectedOptionWithSdkKey(currentSelectedOption)
    }

    /**
     * Leaves the SDK index untouched when selectedOption matches none of its keys.
     */
    private fun setSelectedIndexOfBritetixSetting(setting: BritetixDeviceSetting) {
        (setting as BritetixDeviceSettingList).options.forEachIndexed { index, option ->
            if (option.key == selectedOption) {
                setting.currentSelectedIndex = index
                return
            }
        }
    }

    val indexOfSelectedOption: Int?
        get() {
            allOptions.forEachIndexed { index, v -> if (v == selectedOption) return index }
            return null
        }

    override fun modify(britetixDeviceSetting: BritetixDeviceSetting) {
        when (britetixDeviceSetting) {
            is BritetixDeviceSettingList -> setSelectedIndexOfBritetixSetting(britetixDeviceSetting)
            else -> SettingsErrors.fail()
        }
    }

    fun setSelectedOptionByIndex(index: Int) {
        // Out-of-range indexes are pinned to the ends: with three options, 5 selects the last and
        // -1 the first.
        val selectedIndex = index.clamp(0, allOptions.size - 1)
        selectedOption = allOptions[selectedIndex]
    }

    fun setSelectedOptionWithSdkKey(sdkKey: Int) {
        allOptions.forEach {
            if (it == sdkKey) {
                selectedOption = it
                return
            }
        }
    }

    override fun toString(): String = "$guid value: $selectedOption"
}
