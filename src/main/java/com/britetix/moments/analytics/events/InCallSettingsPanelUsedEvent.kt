/*
 * Records which setting was used in the in-call settings panel, with product and firmware.
 */
package com.britetix.moments.analytics.events

class InCallSettingsPanelUsedEvent(
    val productName: String,
    val firmwareVersion: String,
    val settingName: String
) : AnalyticsEvent() {
    override val type: Type
        get() = Type.IN_CALL_SETTINGS_PANEL_USED
}
