/*
 * Analytics event tagged VIDEO_DEVICE_MANUAL_PRESSED that carries the product name and firmware
 * version of the device.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type

class VideoDeviceManualPressedEvent(
    val productName: String,
    val firmwareVersion: String,
) : AnalyticsEvent() {
    override val type: Type = Type.VIDEO_DEVICE_MANUAL_PRESSED
}
