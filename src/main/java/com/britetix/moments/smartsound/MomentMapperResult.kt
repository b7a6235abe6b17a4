package com.britetix.moments.smartsound

/**
 * Holds one moment with its top scene, summed confidence and loudness mean.
 */
data class MomentMapperResult(
    val moment: SceneToMomentMapping.Moment,
    val scene: String,
    val confidence: Float,
    val loudnessMean: Float
)
