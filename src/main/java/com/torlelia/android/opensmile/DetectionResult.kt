/*
 * Holds one detection message whose fields mix scene scores with energy and loudness statistics;
 * the accessors separate them.
 */
package com.torlelia.android.opensmile

data class DetectionResult(
    val msgtype: String,
    val msgname: String,
    val time: Float,
    val vIdx: Int,
    val fields: Map<String, Float>
) {
    /**
     * Drops the four statistic keys; mostConfidentScene takes the largest remaining value, or null
     * if none remain.
     */
    fun getSceneProbabilities(): Map<String, Float> =
        fields.filter {
            !it.key.contains("LogEnergyMean")
                    && !it.key.contains("LogEnergyStdDev")
                    && !it.key.contains("LogEnergyMedian")
                    && !it.key.contains("LoudnessMean")
        }

    /**
     * Matching is case-sensitive, so "LoudnessMean" is excluded.
     */
    fun getLogs(): Map<String, Float> = fields.filter { it.key.contains("Log") }
    val loudnessMean: Float
        get() = fields["LoudnessMean"] ?: 0f
    val mostConfidentScene: Pair<String, Float>?
        get() = getSceneProbabilities().maxByOrNull { it.value }?.toPair()

}
