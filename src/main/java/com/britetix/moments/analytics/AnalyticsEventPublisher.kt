/*
 * Routes each published analytics event to the subscribers registered for its type, using one
 * in-memory list of subscribers per event type.
 */
package com.britetix.moments.analytics

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.EventPublisher
import com.britetix.moments.analytics.events.EventSubscriber

class AnalyticsEventPublisher : EventPublisher {
    /**
     * Subscribers are notified in registration order, and a subscriber registered twice for a type
     * is notified twice.
     */
    private val eventSubscribers: MutableMap<AnalyticsEvent.Companion.Type, MutableList<EventSubscriber>> = mutableMapOf()
    override fun publish(event: AnalyticsEvent) {
        // An event whose type has no subscribers is ignored without error.
        eventSubscribers[event.type]?.forEach { it.onEvent(event) }
    }

    override fun subscribeToAnalyticsEvent(subscriber: EventSubscriber, eventType: AnalyticsEvent.Companion.Type) {
        if (!eventSubscribers.containsKey(eventType)) {
            eventSubscribers[eventType] = mutableListOf()
        }
        eventSubscribers[eventType]?.add(subscriber)
    }
}
