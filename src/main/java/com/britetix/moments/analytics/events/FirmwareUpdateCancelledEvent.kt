/*
 * Records a cancelled firmware update with the device name and an origin from the insight event's
 * Origin enum.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.insights.firmware.FirmwareUpdateCanceledInsightEvent

class FirmwareUpdateCancelledEvent(
    val origin: FirmwareUpdateCanceledInsightEvent.Origin,
    val deviceName: String,
) : AnalyticsEvent() {
    override val type: Type = Type.FIRMWARE_UPDATE_CANCELED
}
