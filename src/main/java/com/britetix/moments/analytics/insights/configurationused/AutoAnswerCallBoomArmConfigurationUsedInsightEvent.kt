/*
 * Reports whether auto answer is on for the boom arm, handing the product name and firmware
 * version to the ConfigurationUsedInsightEvent base.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.AutoAnswerCallBoomArm

class AutoAnswerCallBoomArmConfigurationUsedInsightEvent(
    private val feature: AutoAnswerCallBoomArm,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {

    override var name = "autoAnswerCallBoomArmConfigUsed"

    /**
     * The enabled value is rendered with toString, so true becomes "true"; a null value adds no
     * entry and the map stays empty.
     */
    override fun extraEventParams(): Map<String, String> {
        val extraParams = mutableMapOf<String, String>()
        feature.enabled?.let {
            extraParams[AUTO_ANSWER_CALL_ENABLED_KEY] = it.toString()
        }
        return extraParams
    }

    companion object {
        private const val AUTO_ANSWER_CALL_ENABLED_KEY = "autoAnswerCallBoomArmEnabled"
    }
}
