/*
 * Describes the insight reported when a video device changes mode: a fixed name plus one parameter
 * holding the mode's readable name.
 */
package com.britetix.moments.analytics.video.videomodechanged

import com.britetix.moments.analytics.insights.InsightEvent

class VideoDeviceVideoModeChangedInsightEvent(
    val videoMode: VideoMode,
) : InsightEvent {
    override var name: String = "videoDeviceVideoModeChanged"

    /**
     * Built anew on each read; for FULL_SCREEN the map is mode -> Full Screen.
     */
    override val eventParams: Map<String, String>
        get() = mapOf(
            VIDEO_MODE_KEY to videoMode.modeName,
        )

    companion object {
        private const val VIDEO_MODE_KEY = "mode"
    }

    enum class VideoMode(val modeName: String) {
        INTELLIGENT_ZOOM("Intelligent Zoom"),
        VIRTUAL_DIRECTOR("Virtual Director"),
        FULL_SCREEN("Full Screen"),
        WHITEBOARD("Whiteboard"),
        PLAZA("Plaza"),
        /**
         * Reported as lowercase unknown, unlike the title-cased names above.
         */
        UNKNOWN("unknown")
    }
}
