/*
 * Reports whether automatic volume adjustment is on as an insight event; the class is open, so it
 * can be subclassed.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.AutomaticVolumeAdjustment

internal open class AutomaticVolumeAdjustmentToggledInsightEvent(
    private val feature: AutomaticVolumeAdjustment,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {

    override var name: String = "automaticVolumeAdjustmentConfigUsed"

    override fun extraEventParams(): Map<String, String> = buildMap {
        // A null enabled leaves the key out, so the event carries only the product name and
        // firmware version.
        feature.enabled?.let { put(AUTOMATIC_VOLUME_ADJUSTMENT, it.toString()) }
    }

    companion object {
        private const val AUTOMATIC_VOLUME_ADJUSTMENT = "automaticVolumeAdjustmentEnabled"
    }
}
