/*
 * Reports one camera movement or zoom as a single action parameter, under the name
 * videoDevicePanTiltZoom.
 */
package com.britetix.moments.analytics.video.pantiltzoom

import com.britetix.moments.analytics.insights.InsightEvent

class VideoDevicePanTiltZoomInsightEvent(val action: VideoCameraAction) : InsightEvent {
    override var name: String = "videoDevicePanTiltZoom"

    /**
     * Uses the enum's own text rather than its constant name, so ZOOM_IN yields action = zoomIn.
     */
    override val eventParams: Map<String, String> get() = mapOf(ACTION_KEY to action.nameOfAction)

    enum class VideoCameraAction(val nameOfAction: String) {
        LEFT("left"),
        RIGHT("right"),
        DOWN("down"),
        UP("up"),
        ZOOM_IN("zoomIn"),
        ZOOM_OUT("zoomOut")
    }

    companion object {
        private const val ACTION_KEY = "action"
    }
}
