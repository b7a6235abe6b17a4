/*
 * Analytics event tagged VIDEO_DEVICE_CONNECTED that records the product name, whether it has a
 * custom name, and a count of nearby devices.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type

class VideoDeviceConnectedEvent(
    val productName: String,
    val hasCustomName: Boolean,
    val nearbyDevices: Int,
) : AnalyticsEvent() {
    override val type: Type = Type.VIDEO_DEVICE_CONNECTED
}
