/*
 * Returns the moment of the first mapping whose classifications name the given scene, or NONE when
 * no mapping does. If a scene is listed under several mappings, the earliest one wins.
 */
@file:JvmName("SceneToMomentMapperKt")

package com.britetix.moments.smartsound

fun List<SceneToMomentMapping>.getMomentForScene(
    mostConfidentScene: String
): SceneToMomentMapping.Moment {
    return firstOrNull {
        it.torleliaClassification.any { classification -> classification.scene.torleliaSceneName == mostConfidentScene }
    }?.moment ?: SceneToMomentMapping.Moment.NONE
}
