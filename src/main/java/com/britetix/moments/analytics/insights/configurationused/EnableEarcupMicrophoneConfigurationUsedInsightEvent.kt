/*
 * Reports the earcup microphone setting as an insight event, adding its enabled state to the base
 * parameters.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.EnableEarcupMicrophone

internal class EnableEarcupMicrophoneConfigurationUsedInsightEvent(
    private val feature: EnableEarcupMicrophone,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {
    override var name: String = "earcupMicrophoneConfigUsed"

    override fun extraEventParams(): Map<String, String> = buildMap {
        // A null enabled leaves the key out, so the event still reports the product name and
        // firmware version.
        feature.enabled?.let { put(ENABLE_EARCUP_MIROPHONE_ENABLE_KEY, it.toString()) }
    }

    companion object {
        private const val ENABLE_EARCUP_MIROPHONE_ENABLE_KEY = "earcupMicrophoneEnabled"
    }
}
