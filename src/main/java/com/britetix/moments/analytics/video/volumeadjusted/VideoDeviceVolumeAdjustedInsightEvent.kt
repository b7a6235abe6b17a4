/*
 * Describes the insight sent when a video device's volume is changed, with the direction as its
 * only parameter.
 */
package com.britetix.moments.analytics.video.volumeadjusted

import com.britetix.moments.analytics.insights.InsightEvent

class VideoDeviceVolumeAdjustedInsightEvent(
    val action: UpDownAction,
) : InsightEvent {
    override var name: String = "videoDeviceVolumeAdjusted"

    override val eventParams: Map<String, String>
        get() = mapOf(
            ACTION_KEY to action.nameOfAction
        )

    companion object {
        private const val ACTION_KEY = "action"
    }

    enum class UpDownAction(val nameOfAction: String) {
        UP("up"),
        DOWN("down")
    }
}
