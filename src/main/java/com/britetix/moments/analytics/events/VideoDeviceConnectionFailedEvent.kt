/*
 * Analytics event with no payload that reports only the VIDEO_DEVICE_CONNECTED_FAILED type.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type

class VideoDeviceConnectionFailedEvent() : AnalyticsEvent() {
    override val type: Type = Type.VIDEO_DEVICE_CONNECTED_FAILED
}
