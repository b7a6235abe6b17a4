/*
 * Holds one mapped moment with its top scene, confidence and loudness.
 */
package com.britetix.moments.smartsound.scenetomoment

data class MomentMapperResult(
    val moment: SceneToMomentMapping.Moment,
    val scene: String,
    val confidence: Float,
    val loudnessMean: Float,
    val sceneFilterDebugInfo: String,
)
