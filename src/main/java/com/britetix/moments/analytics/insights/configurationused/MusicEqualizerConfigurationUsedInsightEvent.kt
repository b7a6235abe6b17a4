/*
 * Reports the music equalizer as a preset id plus the raw gain list, with product name and
 * firmware version going to the base event. extraEventParams looks the gains up in
 * ProvidedEqualizerPreset and formats them with formatGainPercentage.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.equalizerpresets.model.ProvidedEqualizerPreset
import com.britetix.moments.jabralib.headset.features.MusicEqualizer

class MusicEqualizerConfigurationUsedInsightEvent(
    private val feature: MusicEqualizer,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {

    override var name = "musicEqualizerConfigUsed"

    /**
     * Joins the gains with commas inside brackets and no spaces, e.g. [10, -5, 0] becomes
     * "[10,-5,0]" and an empty list becomes "[]".
     */
    private fun formatGainPercentage(gains: List<Int>): String {
        return gains.joinToString(",", "[", "]")
    }

    override fun extraEventParams(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        // Both keys are written together or not at all, so a null gain list gives an empty map.
        feature.gainPercentages?.let { gainPercentages ->
            val matchingEqPreset = ProvidedEqualizerPreset.getFromGainPercentages(gainPercentages)
            // Gains that match no provided preset are reported with the id "Custom".
            val eqName = matchingEqPreset?.id ?: CUSTOM_EQ_PRESET_VALUE
            val gainPercentageString = formatGainPercentage(gainPercentages)
            result[EQUALIZER_PRESET_ID_KEY] = eqName
            result[GAIN_PERCENTAGES_KEY] = gainPercentageString
        }
        return result
    }

    companion object {
        private const val EQUALIZER_PRESET_ID_KEY = "equalizerPresetId"
        private const val GAIN_PERCENTAGES_KEY = "gainPercentages"
        private const val CUSTOM_EQ_PRESET_VALUE = "Custom"
    }
}
