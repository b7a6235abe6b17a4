/*
 * Marker event for the app moving to the background; it carries no fields.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type

class AppBackgroundedEvent : AnalyticsEvent() {
    override val type = Type.APP_BACKGROUNDED
}
