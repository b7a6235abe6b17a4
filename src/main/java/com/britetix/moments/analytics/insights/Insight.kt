/*
 * Subscriber contract whose eventInterests lists the analytics event types it handles.
 */
package com.britetix.moments.analytics.insights

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.EventSubscriber

interface Insight : EventSubscriber {
    var eventInterests: List<AnalyticsEvent.Companion.Type>
}
