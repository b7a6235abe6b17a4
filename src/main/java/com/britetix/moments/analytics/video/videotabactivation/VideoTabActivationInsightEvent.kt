/*
 * Names the insight for the video tab being opened and carries which entry point opened it as a
 * single parameter.
 */
package com.britetix.moments.analytics.video.videotabactivation

import com.britetix.moments.analytics.insights.InsightEvent

class VideoTabActivationInsightEvent(
    private val entryPoint: EntryPoint,
) : InsightEvent {
    override var name: String = "videoTabActivatedBy"
    override val eventParams: Map<String, String>
        get() = mapOf(ENTRY_POINT_KEY to entryPoint.key)

    companion object {
        private const val ENTRY_POINT_KEY = "entryPoint"
    }

    enum class EntryPoint(val key: String) {
        PAIRING_GUIDE("pairingGuide"),
        DISCOVER_CARD("discoverCard")
    }
}
