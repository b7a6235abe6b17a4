/*
 * Turns the per-scene probabilities of a detection result into per-moment results, using a
 * scene-to-moment table parsed from a JSON asset. Each scene is looked up with getMomentForScene.
 * Probabilities are then grouped and summed per moment, and each moment keeps the name of its
 * strongest scene.
 */
package com.britetix.moments.smartsound

import androidx.annotation.VisibleForTesting
import com.google.gson.reflect.TypeToken
import com.britetix.moments.alexalib.network.response.parsing.GsonManager
import com.britetix.moments.audeeringlib.DetectionResult
import com.britetix.moments.ui.moments.utils.ResourceProvider
import java.lang.reflect.Type

class SceneToMomentMapper(
    private val resourceProvider: ResourceProvider,
    private val FILE_NAME: String = "scenes_to_moments.json"
) {
    /**
     * Parsed once, while the object is being constructed. getSceneToMomentMappings reads and
     * parses the file again on every call.
     */
    private val scenesToMomentMapping = getSceneToMomentMappings()

    fun mapResultToMomentIdComplex(detectionResult: DetectionResult): List<MomentMapperResult> {
        val sceneProbabilities = detectionResult.sceneProbabilities

        val sceneToMomentMapping = sceneProbabilities.map { sceneProb ->
            val scene = sceneProb.key
            val probability = sceneProb.value
            // Scenes with no table entry map to NONE, so NONE can come out as one result that sums
            // every unmapped scene.
            val moment = scenesToMomentMapping.getMomentForScene(scene)
            Pair(moment, probability)
        }

        // groupBy keeps moments in the order their first scene appeared, so results follow that
        // order.
        val momentProbabilities = sceneToMomentMapping.groupBy({ it.first }, { it.second })

        // Scene probabilities 0.5 and 0.3 mapping to one moment give a confidence of 0.8. scene is
        // the top scene within that moment.
        return momentProbabilities.map {
            MomentMapperResult(
                it.key,
                sceneProbabilities.filterKeys { scene -> scenesToMomentMapping.getMomentForScene(scene) == it.key }
                    .maxByOrNull { it.value }?.key ?: "Unknown",
                it.value.sum(),
                detectionResult.loudnessMean
            )
        }
    }

    @VisibleForTesting
    fun getSceneToMomentMappings(): List<SceneToMomentMapping> {
        val mappingJson = readFile()
        // The anonymous TypeToken subclass keeps the generic List type, which Gson needs to build
        // SceneToMomentMapping elements.
        val mappingType: Type = object : TypeToken<List<SceneToMomentMapping>>() {}.type
        val mapping: List<SceneToMomentMapping> = GsonManager.getGson().fromJson(mappingJson, mappingType)
        return mapping
    }

    // Reads the scene-to-moment mapping JSON from the app assets as UTF-8 text.
    private fun readFile(): String =
        resourceProvider.openAssetsFile(FILE_NAME)
            .bufferedReader()
            .readText()
}
