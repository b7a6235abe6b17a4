/*
 * Marker event for the app returning to the foreground; it carries no fields.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type

class AppForegroundedEvent : AnalyticsEvent() {
    override val type = Type.APP_FOREGROUNDED
}
