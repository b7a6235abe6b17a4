/*
 * Carries one asset request's image id and duration and renders both as strings under the name
 * assetServiceRequest.
 */
package com.britetix.moments.analytics.insights.assetservice

import com.britetix.moments.analytics.insights.InsightEvent

class AssetServiceRequestInsightEvent(private val imageId: String, private val duration: Double) : InsightEvent {
    override var name: String = "assetServiceRequest"

    /**
     * Duration goes through Double.toString, so 1.5 becomes "1.5".
     */
    override val eventParams: Map<String, String> get() = mapOf(
        IMAGE_ID_KEY to imageId,
        DURATION_KEY to duration.toString()
    )

    companion object {
        private const val IMAGE_ID_KEY = "imageId"
        private const val DURATION_KEY = "duration"
    }
}
