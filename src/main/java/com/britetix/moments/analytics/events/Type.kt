package com.britetix.moments.analytics.events

/**
 * The event types, as the events of this package name them unqualified.
 */
typealias Type = AnalyticsEvent.Companion.Type
