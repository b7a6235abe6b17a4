/*
 * Reports an image id and a request duration as an ASSET_SERVICE_REQUEST event.
 */
package com.britetix.moments.analytics.events

class AssetServiceRequestEvent(
    val imageId: String,
    val duration: Double,
) : AnalyticsEvent() {
    override val type: Type = Type.ASSET_SERVICE_REQUEST
}
