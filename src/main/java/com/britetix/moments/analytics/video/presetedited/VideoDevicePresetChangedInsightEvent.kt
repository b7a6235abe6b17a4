/*
 * Wraps a changed preset for reporting under the name "videoDevicePresetEdited", using the Preset
 * enum from the selected-preset package.
 */
package com.britetix.moments.analytics.video.presetedited

import com.britetix.moments.analytics.insights.InsightEvent
import com.britetix.moments.analytics.video.presetselected.VideoDevicePresetSelectedInsightEvent

class VideoDevicePresetChangedInsightEvent(
    val preset: VideoDevicePresetSelectedInsightEvent.Preset
) : InsightEvent {

    /**
     * Name of the insight event.
     */
    override var name: String = "videoDevicePresetEdited"

    /**
     * Built again on each read from nameOfPreset, so CUSTOM_NAME is sent as "custom name" under
     * the preset key.
     */
    override val eventParams: Map<String, String>
        get() = mapOf(
            PRESET_KEY to preset.nameOfPreset
        )

    companion object {
        const val PRESET_KEY = "preset"
    }
}
