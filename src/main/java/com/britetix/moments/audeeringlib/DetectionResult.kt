/*
 * Holds one detection message whose fields mix scene probabilities with energy and loudness
 * measures, split apart by key substrings.
 */
package com.britetix.moments.audeeringlib

data class DetectionResult(
    val msgtype: String,
    val msgname: String,
    val time: Float,
    val vIdx: Int,
    val fields: Map<String, Float>
) {
    val sceneProbabilities: Map<String, Float>
        get() = fields.filterKeys { key -> !key.contains("LogEnergyMean") }
            .filterKeys { key -> !key.contains("LogEnergyStdDev") }
            .filterKeys { key -> !key.contains("LogEnergyMedian") }
            .filterKeys { key -> !key.contains("LoudnessMean") }

    val logs: Map<String, Float>
        get() = fields.filterKeys { key -> key.contains("Log") }

    val loudnessMean: Float
        get() = fields["LoudnessMean"] ?: 0.0f

    /**
     * Picks the highest remaining field, or null if none; {Street: 0.7, Office: 0.2, LoudnessMean:
     * 60} gives (Street, 0.7).
     */
    val mostConfidentScene: Pair<String, Float>?
        get() = sceneProbabilities.entries.maxByOrNull { it.value }?.let { Pair(it.key, it.value) }
}
