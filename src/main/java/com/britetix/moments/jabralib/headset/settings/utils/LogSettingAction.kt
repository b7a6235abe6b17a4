/*
 * Writes one log entry that lists each SDK setting by name and guid. List settings are followed by
 * their key/value options, with the currently selected option marked. Settings that are not lists
 * get an empty Options section.
 */
package com.britetix.moments.jabralib.headset.settings.utils

import com.britetix.moments.jabralib.util.log
import com.britetix.sdk.api.settings.BritetixDeviceSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList

class LogSettingAction(private val loggingTag: String) {
    fun run(settings: List<BritetixDeviceSetting>) {
        val stringBuilder = StringBuilder("All settings:\n")
        settings.forEach {
            stringBuilder.append("${it.name} ${it.guid}")
            stringBuilder.append("\nOptions:\n")
            if (it is BritetixDeviceSettingList) {
                val list = it
                // Positions come from forEachIndexed, so the marker appears only where
                // currentSelectedIndex equals an option's position. An index outside the list
                // marks nothing.
                it.options.forEachIndexed { index, kvm ->
                    val selected = if (list.currentSelectedIndex == index) " <--- selected" else ""
                    stringBuilder.append("SdkKey: ${kvm.key} value: ${kvm.value}${selected}")
                    stringBuilder.append("\n")
                }
            }
        }

        loggingTag.log(stringBuilder.toString())
    }
}
