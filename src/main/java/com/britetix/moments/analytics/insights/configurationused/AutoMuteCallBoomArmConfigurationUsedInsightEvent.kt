/*
 * Reports a product's boom arm auto mute setting, passing the product name and firmware version to
 * the ConfigurationUsedInsightEvent base.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.AutoMuteCallBoomArm

class AutoMuteCallBoomArmConfigurationUsedInsightEvent(
    private val feature: AutoMuteCallBoomArm,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {

    override var name = "autoMuteCallBoomArmConfigUsed"

    /**
     * Holds one entry at most: enabled rendered by toString under autoMuteCallBoomArmEnabled, for
     * example "true", or an empty map when enabled is null.
     */
    override fun extraEventParams(): Map<String, String> {
        val extraParams = mutableMapOf<String, String>()
        feature.enabled?.let {
            extraParams[AUTO_MUTE_CALL_ENABLED_KEY] = it.toString()
        }
        return extraParams
    }

    companion object {
        const val AUTO_MUTE_CALL_ENABLED_KEY = "autoMuteCallBoomArmEnabled"
    }
}
