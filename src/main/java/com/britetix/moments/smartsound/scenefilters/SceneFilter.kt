/*
 * Filter lifecycle: start, adjust maps of scene scores, report debug info, then stop.
 */
package com.britetix.moments.smartsound.scenefilters

interface SceneFilter {
    suspend fun startFiltering()
    suspend fun filterScenes(scenes: Map<String, Float>): Map<String, Float>
    fun getLastFilterDebugInfo(): String
    suspend fun stopFiltering()
}
