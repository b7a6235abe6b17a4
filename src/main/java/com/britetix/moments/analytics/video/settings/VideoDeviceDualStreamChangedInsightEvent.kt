/*
 * Reports a dual-stream flag under the name "videoDeviceDualStreamChanged".
 */
package com.britetix.moments.analytics.video.settings

import com.britetix.moments.analytics.insights.InsightEvent

class VideoDeviceDualStreamChangedInsightEvent(
    val enabled: Boolean
) : InsightEvent {

    /**
     * Name of the insight event.
     */
    override var name: String = "videoDeviceDualStreamChanged"

    /**
     * The Boolean is converted with toString, so true is sent as "true" and false as "false" under
     * the enabled key.
     */
    override val eventParams: Map<String, String>
        get() = mapOf(
            ENABLED_KEY to enabled.toString()
        )

    companion object {
        private const val ENABLED_KEY = "enabled"
    }
}
