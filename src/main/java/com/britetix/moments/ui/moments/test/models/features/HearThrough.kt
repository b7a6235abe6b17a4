/*
 * Models a hear-through setting with on/off, mode and level fields, which is merged in place from
 * peer Feature values. The companion object names two mode strings, though mode itself accepts any
 * String.
 */
package com.britetix.moments.ui.moments.test.models.features

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HearThrough(
    @Expose(deserialize = false, serialize = false)
    override var supported: Boolean = false,
    override var enabled: Boolean? = null,
    var mode: String? = null,
    var levelPercentage: Int? = null,
    var levelSteps: Int? = null
) : Feature(), OnOffFeature, Parcelable {

    override fun defineFunctionalityWith(features: List<Feature>): HearThrough {
        // The predicate guarantees the type, so this cast cannot fail; with no HearThrough in the
        // list the result is null and supported becomes false.
        val hearThrough = features.firstOrNull { it is HearThrough } as HearThrough?
        supported = hearThrough?.supported ?: false
        // Each nullable field follows one rule: a null reported value clears it, otherwise the
        // local non-null value is kept. For example, local levelSteps 3 with reported 5 stays 3.
        enabled = if (hearThrough?.enabled == null) null else (enabled ?: hearThrough.enabled)
        mode = if (hearThrough?.mode == null) null else (mode ?: hearThrough.mode)
        levelSteps = if (hearThrough?.levelSteps == null) null else (levelSteps ?: hearThrough.levelSteps)
        levelPercentage = if (hearThrough?.levelPercentage == null) null else (levelPercentage ?: hearThrough.levelPercentage)
        return this
    }

    /**
     * Overwrites each setting only where the other HearThrough has a non-null value, so an update
     * carrying just mode keeps the current enabled and levels.
     */
    override fun updateWithValidContentsOf(feature: Feature?): HearThrough {
        (feature as? HearThrough)?.let {
            enabled = it.enabled ?: enabled
            mode = it.mode ?: mode
            levelPercentage = it.levelPercentage ?: levelPercentage
            levelSteps = it.levelSteps ?: levelSteps
        }
        return this
    }

    companion object {
        const val MUSIC_AND_SURROUNDINGS = "musicAndSurroundings"
        const val SURROUNDINGS_ONLY = "surroundingsOnly"
    }
}
