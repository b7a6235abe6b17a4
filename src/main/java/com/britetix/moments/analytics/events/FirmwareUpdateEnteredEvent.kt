/*
 * Records entering the firmware update flow, with the product name and an origin from
 * FirmwareUpdateAvailableEnteredInsightEvent.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateAvailableEnteredInsightEvent

class FirmwareUpdateEnteredEvent(
    val productName: String,
    val origin: FirmwareUpdateAvailableEnteredInsightEvent.Origin,
) : AnalyticsEvent() {
    override val type: Type = Type.FIRMWARE_UPDATE_ENTERED
}
