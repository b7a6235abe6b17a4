/*
 * Analytics event for a wind mode toggle, carrying the product name, the new toggle value and the
 * entry point; its type is always WIND_MODE_TOGGLED.
 */
package com.britetix.moments.analytics.insights.windmode

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type
import com.britetix.moments.ui.composev2.windmode.WindModeActivity.Companion.WindModeUiEntryPoint

class WindModeToggledEvent(
    val productName: String,
    val toggleValue: Boolean,
    val origin: WindModeUiEntryPoint,
) : AnalyticsEvent() {

    override val type: Type
        get() = Type.WIND_MODE_TOGGLED
}
