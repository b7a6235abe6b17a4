/*
 * Takes its type as a constructor argument instead of fixing it, so callers choose which Type it
 * reports.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type

data class AnalyticsConsentReadMoreEvent(override val type: Type) : AnalyticsEvent()
