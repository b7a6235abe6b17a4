/*
 * Analytics event tagged VIDEO_SCREEN_DUAL_STREAM whose only field records whether dual stream is
 * enabled.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type

class VideoDeviceDualStreamEvent(
    val enabled: Boolean,
) : AnalyticsEvent() {
    override val type: Type = Type.VIDEO_SCREEN_DUAL_STREAM
}
