/*
 * Holds one activity widget usage and exposes its four values as string parameters, under fixed
 * keys, of the activityWidgetUsed event.
 */
package com.britetix.moments.analytics.insights.activitywidget

import com.britetix.moments.analytics.insights.InsightEvent

class ActivityWidgetUsedInsightEvent(
    private val productName: String,
    private val firmwareVersion: String,
    private val timeInSeconds: Int,
    private val stepCount: Int
) : InsightEvent {
    override var name = "activityWidgetUsed"

    /**
     * A new map is built on every read, and the numbers become decimal text, so a timeInSeconds of
     * 61 is sent as "61".
     */
    override val eventParams: Map<String, String>
        get() = mapOf(
            PRODUCT_NAME_KEY to productName,
            FIRMWARE_VERSION_KEY to firmwareVersion,
            TIME_IN_SECONDS_KEY to timeInSeconds.toString(),
            STEP_COUNT_KEY to stepCount.toString()
        )

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
        private const val TIME_IN_SECONDS_KEY = "timeInSeconds"
        private const val STEP_COUNT_KEY = "stepCount"
    }
}
