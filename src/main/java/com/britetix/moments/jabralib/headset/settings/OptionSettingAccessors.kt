package com.britetix.moments.jabralib.headset.settings

import com.britetix.moments.jabralib.headset.settings.model.OptionSetting

// The settings of this package read and write an OptionSetting's selection through accessor calls.
fun OptionSetting.getSelectedOption(): Int? = selectedOption

fun OptionSetting.setSelectedOption(option: Int) {
    selectedOption = option
}

fun OptionSetting.getAllOptions(): List<Int> = allOptions
