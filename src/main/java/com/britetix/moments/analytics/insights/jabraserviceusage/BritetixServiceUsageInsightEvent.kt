/*
 * Carries two installation flags and presents them as string analytics parameters for the service
 * usage insight.
 */
package com.britetix.moments.analytics.insights.jabraserviceusage

import com.britetix.moments.analytics.insights.InsightEvent

class BritetixServiceUsageInsightEvent(
    private val assistInstalled: Boolean,
    private val sportLifeInstalled: Boolean,
) : InsightEvent {
    /**
     * The reported name is "britetixServiceInstalled", not a form of the class name.
     */
    override var name: String = "britetixServiceInstalled"
    /**
     * Both Booleans are stringified. For example, with assist installed and sport life not
     * installed the map is assistInstalled -> "true", sportlifeInstalled -> "false".
     */
    override val eventParams: Map<String, String>
        get() = mapOf(
            ASSIST_INSTALLED_KEY to assistInstalled.toString(),
            SPORTLIFE_INSTALLED_KEY to sportLifeInstalled.toString(),
        )

    companion object {
        private const val ASSIST_INSTALLED_KEY = "assistInstalled"
        private const val SPORTLIFE_INSTALLED_KEY = "sportlifeInstalled"
    }
}
