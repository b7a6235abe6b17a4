/*
 * Holds one banner report under the name "appBanner", sending context and state as their enum
 * value strings.
 */
package com.britetix.moments.analytics.insights.appbanner

import com.britetix.moments.analytics.insights.InsightEvent

open class AppBannerInsightEvent(
    private val context: AppBannerContext = AppBannerContext.SOFT_MIGRATION,
    private val productName: String,
    private val firmwareVersion: String,
    private val state: AppBannerState
) : InsightEvent {
    override var name: String = "appBanner"

    override val eventParams: Map<String, String>
        get() = mapOf(
            "context" to context.value,
            "productName" to productName,
            "firmwareVersion" to firmwareVersion,
            "state" to state.value
        )
}
