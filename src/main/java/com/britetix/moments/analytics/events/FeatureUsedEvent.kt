/*
 * Records use of a headset feature with headset name and firmware, under the CONFIGURATION_USED
 * type.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.jabralib.headset.features.Feature

class FeatureUsedEvent(
    val feature: Feature,
    val headsetName: String,
    val firmwareVersion: String,
) : AnalyticsEvent() {
    override val type: Type = Type.CONFIGURATION_USED
}
