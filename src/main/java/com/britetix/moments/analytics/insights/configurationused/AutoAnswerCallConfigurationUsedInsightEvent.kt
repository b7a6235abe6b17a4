/*
 * Reports whether auto answer calling is enabled on a product, under the name
 * autoAnswerCallConfigUsed, with the product and firmware passed to the base class.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.AutoAnswerCall

class AutoAnswerCallConfigurationUsedInsightEvent(
    private val feature: AutoAnswerCall,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {

    override var name = "autoAnswerCallConfigUsed"

    /**
     * Adds autoAnswerCallEnabled only when enabled is not null; for example, false becomes
     * "false". Otherwise the returned map is empty.
     */
    override fun extraEventParams(): Map<String, String> {
        val extraParams = mutableMapOf<String, String>()
        feature.enabled?.let {
            extraParams[AUTO_ANSWER_CALL_ENABLED_KEY] = it.toString()
        }
        return extraParams
    }

    companion object {
        private const val AUTO_ANSWER_CALL_ENABLED_KEY = "autoAnswerCallEnabled"
    }
}
