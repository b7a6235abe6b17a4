/*
 * Contract for publishing analytics events and for subscribing a listener to one event type per
 * call.
 */
package com.britetix.moments.analytics.events

interface EventPublisher {

    fun publish(event: AnalyticsEvent)

    fun subscribeToAnalyticsEvent(
        subscriber: EventSubscriber,
        eventType: AnalyticsEvent.Companion.Type,
    )
}
