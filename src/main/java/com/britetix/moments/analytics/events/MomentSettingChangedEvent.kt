/*
 * Analytics event for a changed moment setting that holds identifying strings and the change
 * origin, and reports MOMENT_SETTING_CHANGED as its type.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type
import com.britetix.moments.ui.moments.SettingChangeOrigin

class MomentSettingChangedEvent(
    val momentId: String,
    val productName: String,
    val firmwareVersion: String,
    val settingName: String,
    val origin: SettingChangeOrigin
) : AnalyticsEvent() {
    override val type = Type.MOMENT_SETTING_CHANGED
}
