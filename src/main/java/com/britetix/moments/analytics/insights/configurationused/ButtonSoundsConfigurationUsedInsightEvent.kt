/*
 * Reports the button sounds setting as an insight event, adding its on or off state to the base
 * parameters.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.ButtonSounds

internal class ButtonSoundsConfigurationUsedInsightEvent(
    private val feature: ButtonSounds,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {
    override var name: String = "buttonSoundsConfigUsed"

    override fun extraEventParams(): Map<String, String> = buildMap {
        // A null enabled leaves the key out; true is stored as "true".
        feature.enabled?.let { put(BUTTON_SOUNDS_ENABLED_KEY, it.toString()) }
    }

    companion object {
        private const val BUTTON_SOUNDS_ENABLED_KEY = "buttonSoundsEnabled"
    }
}
