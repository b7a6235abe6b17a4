/*
 * Describes a selected preset for reporting as "videoDevicePresetSelected" and defines the Preset
 * enum that the edited-preset event also uses.
 */
package com.britetix.moments.analytics.video.presetselected

import com.britetix.moments.analytics.insights.InsightEvent

class VideoDevicePresetSelectedInsightEvent(
    val preset: Preset
) : InsightEvent {

    /**
     * Name of the insight event.
     */
    override var name: String = "videoDevicePresetSelected"

    override val eventParams: Map<String, String>
        get() = mapOf(
            PRESET_KEY to preset.nameOfPreset
        )

    /**
     * nameOfPreset is the value that gets reported, so TWO is sent as "two" under the preset key.
     */
    enum class Preset(val nameOfPreset: String) {
        ONE("one"),
        TWO("two"),
        CUSTOM_NAME("custom name")
    }

    companion object {
        const val PRESET_KEY = "preset"
    }
}
