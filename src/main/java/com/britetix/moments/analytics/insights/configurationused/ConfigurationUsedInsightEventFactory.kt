/*
 * Declares the factory contract that ConfigurationUsedInsightEvent's companion object fulfils.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.analytics.insights.InsightEvent
import com.britetix.moments.jabralib.headset.features.Feature
import com.britetix.moments.moments.models.Moment

internal interface ConfigurationUsedInsightEventFactory {
    /**
     * Returns null when no insight event applies to the given feature.
     */
    fun create(
        feature: Feature,
        moment: Moment?,
        providedMoment: Moment?,
        productName: String,
        firmwareVersion: String
    ): InsightEvent?
}
