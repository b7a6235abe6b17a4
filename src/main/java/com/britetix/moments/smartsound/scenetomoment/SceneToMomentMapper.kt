/*
 * Turns per-scene probabilities into one result per moment. Scenes are looked up in the
 * repository's table, grouped by moment, and each group gives its strongest scene and confidence.
 */
package com.britetix.moments.smartsound.scenetomoment

class SceneToMomentMapper(private val repository: SceneToMomentMappingRepository) {

    /**
     * Output order follows each moment's first appearance in the input map, and empty input gives
     * an empty list. Example: a=0.2 and b=0.7, both mapped to COMMUTE, give one result (COMMUTE,
     * b, 0.7).
     */
    suspend fun mapResultToMomentIdComplex(
        sceneProbabilities: Map<String, Float>,
        loudnessMean: Float,
        sceneFilterDebugInfo: String,
    ): List<MomentMapperResult> {
        // For each scene, which moment does it belong to? Scene -> Moment -> Confidence
        val momentScenes =
            sceneProbabilities.map { (scene, confidence) ->
                repository.getSceneToMomentMapping().getMomentForScene(scene) to confidence
            }.groupBy({ (moment, _) ->
                moment
            }, { (_, confidence) ->
                confidence
            }).map { (moment, confidences) ->
                val mostConfidentScene =
                    sceneProbabilities.filterKeys { scene ->
                        repository.getSceneToMomentMapping().getMomentForScene(scene) == moment
                    }.maxByOrNull {
                        it.value
                    }?.key ?: "Unknown"
                // Never empty, since each group holds at least one scene, and it equals the chosen
                // scene's probability.
                val maxConfidence = confidences.max()
                MomentMapperResult(
                    moment = moment,
                    scene = mostConfidentScene,
                    confidence = maxConfidence,
                    loudnessMean = loudnessMean,
                    sceneFilterDebugInfo = sceneFilterDebugInfo,
                )
            }
        return momentScenes
    }
}

/**
 * The first mapping that lists the scene wins, and unlisted scenes fall to NONE.
 */
private fun List<SceneToMomentMapping>.getMomentForScene(mostConfidentScene: String): SceneToMomentMapping.Moment {
    return this@getMomentForScene.find { sceneToMomentMapping ->
        sceneToMomentMapping.torleliaClassification.any { torleliaClassification ->
            torleliaClassification.scene.torleliaSceneName == mostConfidentScene
        }
    }?.moment ?: SceneToMomentMapping.Moment.NONE
}
