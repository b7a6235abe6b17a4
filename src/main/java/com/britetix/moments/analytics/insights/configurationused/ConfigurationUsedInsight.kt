/*
 * Turns feature usage events into configuration insight events by asking the base event's factory
 * for one and passing any result to the listener.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type
import com.britetix.moments.analytics.events.FeatureUsedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

internal class ConfigurationUsedInsight(private var listener: InsightListener) : Insight {
    override var eventInterests: List<Type> = listOf(Type.CONFIGURATION_USED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Other event types are ignored. Both moments are passed as null, and a null result, as
        // for an unsupported feature, never reaches the listener.
        when (analyticsEvent) {
            is FeatureUsedEvent ->
                ConfigurationUsedInsightEvent
                    .create(
                        analyticsEvent.feature,
                        null,
                        null,
                        analyticsEvent.headsetName,
                        analyticsEvent.firmwareVersion
                    )?.let { listener.onInsightFulfilled(it) }
        }
    }
}
