/*
 * Analytics event tagged VIDEO_DEVICE_TAB_ACTIVATED that records the EntryPoint through which the
 * tab was opened, a type reused from the tab-activation insight event class.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type
import com.britetix.moments.analytics.video.videotabactivation.VideoTabActivationInsightEvent

class VideoTabActivatedByEvent(
    val entryPoint: VideoTabActivationInsightEvent.EntryPoint,
) : AnalyticsEvent() {
    override val type: Type = Type.VIDEO_DEVICE_TAB_ACTIVATED
}
