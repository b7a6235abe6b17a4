/*
 * Names a failed-connection insight that carries no parameters.
 */
package com.britetix.moments.analytics.video.connection

import com.britetix.moments.analytics.insights.InsightEvent

class VideoDeviceConnectionFailedInsightEvent : InsightEvent {
    override var name: String = "videoDeviceConnectionFailed"

    /**
     * Returns null, not an empty map, since the failure carries no data.
     */
    override val eventParams: Map<String, String>? get() = null
}
