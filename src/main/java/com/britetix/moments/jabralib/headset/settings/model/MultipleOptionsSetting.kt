/*
 * A setting whose value is one of allOptions, or null when nothing is selected.
 */
package com.britetix.moments.jabralib.headset.settings.model

interface MultipleOptionsSetting : DeviceSetting {
    var selectedOption: Int?
    val allOptions: List<Int>
}
