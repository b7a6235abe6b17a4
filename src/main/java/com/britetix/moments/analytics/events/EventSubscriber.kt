/*
 * Receiver passed to EventPublisher.subscribeToAnalyticsEvent, handed events through onEvent.
 */
package com.britetix.moments.analytics.events

interface EventSubscriber {

    fun onEvent(analyticsEvent: AnalyticsEvent)
}
