/*
 * Publishes an activity-widget-started event; it takes the same four-value callback shape that
 * reportDeviceDetails calls on success.
 */
package com.britetix.moments.analytics

import com.britetix.moments.analytics.events.ActivityWidgetStartedEvent

internal object ActivityWidgetStartedReporter : (String, Int, String, String) -> Unit {
    override fun invoke(
        headsetName: String,
        productId: Int,
        serialNumber: String,
        firmwareVersion: String
    ) {
        // Only the headset name and firmware version reach the event, so productId and
        // serialNumber are accepted and ignored.
        Analytics.eventPublisher.publish(ActivityWidgetStartedEvent(headsetName, firmwareVersion))
    }
}
