/*
 * Records a firmware update check for a product and firmware version.
 */
package com.britetix.moments.analytics.events

class FirmwareUpdateCheckedEvent(
    val productName: String,
    val firmwareVersion: String,
) : AnalyticsEvent() {
    override val type: Type = Type.FIRMWARE_UPDATE_CHECKED
}
