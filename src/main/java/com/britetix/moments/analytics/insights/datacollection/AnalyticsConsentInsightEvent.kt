/*
 * Reports a consent decision under the name analytics_consent, with two parameters taken from the
 * enums' string values.
 */
package com.britetix.moments.analytics.insights.datacollection

import com.britetix.moments.analytics.insights.InsightEvent

class AnalyticsConsentInsightEvent(
    private val type: ConsentType,
    private val subtype: ConsentSubType
) : InsightEvent {

    companion object {
        const val NAME = "analytics_consent"
    }

    override var name = NAME

    /**
     * For example, OPT_OUT with FIRST_TIME gives type opt-out and subtype first time.
     */
    override val eventParams: Map<String, String> get() {
        return mapOf(
            "type" to type.value,
            "subtype" to subtype.subtype
        )
    }
}
