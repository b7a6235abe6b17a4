/*
 * Loads the scene-to-moment table from an asset JSON file and keeps it in memory. The file is read
 * on the given dispatcher and parsed with Gson. The result is then cached so later calls skip the
 * read.
 */
package com.britetix.moments.smartsound.scenetomoment

import com.google.gson.reflect.TypeToken
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.util.GsonManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class SceneToMomentMappingRepository(
    private val resourceProvider: ResourceProvider,
    private val FILE_NAME: String = "scenes_to_moments.json",
    private val dispatcher: CoroutineContext = Dispatchers.IO,
) {
    private var cachedSceneToMomentMapping: List<SceneToMomentMapping>? = null

    /**
     * TypeToken keeps the generic list type for Gson.
     */
    private suspend fun getSceneToMomentMappings(): List<SceneToMomentMapping> {
        val jsonData = readFile()
        val type = object : TypeToken<List<SceneToMomentMapping>>() {}.type
        return GsonManager.gson.fromJson(jsonData, type)
    }

    private suspend fun readFile(): String {
        return withContext(dispatcher) {
            resourceProvider.openAssetsFile(FILE_NAME).bufferedReader().readText()
        }
    }

    /**
     * The cache stays null until a parse succeeds, so a failed load is retried on the next call.
     */
    suspend fun getSceneToMomentMapping(): List<SceneToMomentMapping> {
        return cachedSceneToMomentMapping ?: getSceneToMomentMappings().also {
            cachedSceneToMomentMapping = it
        }
    }
}
