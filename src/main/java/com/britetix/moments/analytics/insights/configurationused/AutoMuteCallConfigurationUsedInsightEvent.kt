/*
 * Reports whether auto mute is enabled on a product as autoMuteCallConfigUsed, with the product
 * name and firmware version sent to the base class.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.AutoMuteCall

class AutoMuteCallConfigurationUsedInsightEvent(
    private val feature: AutoMuteCall,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {

    override var name = "autoMuteCallConfigUsed"

    /**
     * A null enabled value leaves the map empty; otherwise its string form, such as "false", is
     * stored under autoMuteCallEnabled.
     */
    override fun extraEventParams(): Map<String, String> {
        val extraParams = mutableMapOf<String, String>()
        feature.enabled?.let {
            extraParams[AUTO_MUTE_CALL_ENABLED_KEY] = it.toString()
        }
        return extraParams
    }

    companion object {
        const val AUTO_MUTE_CALL_ENABLED_KEY = "autoMuteCallEnabled"
    }
}
