/*
 * Records the product name of a disconnected device, tagged DEVICE_DISCONNECT.
 */
package com.britetix.moments.analytics.events

class DeviceDisconnectEvent(
    val productName: String,
) : AnalyticsEvent() {
    override val type: Type = Type.DEVICE_DISCONNECT
}
