/*
 * Syncs auto-pause-music settings against a feature list, then applies partial updates; both
 * methods change and return this same instance.
 */
package com.britetix.moments.ui.moments.test.models.features

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AutoPauseMusic(
    @Expose(deserialize = false, serialize = false)
    override var supported: Boolean = false,
    override var enabled: Boolean? = null
) : Feature(), OnOffFeature, Parcelable {
    override fun defineFunctionalityWith(features: List<Feature>): AutoPauseMusic {
        val autoPauseMusicFeature = features.firstOrNull { it is AutoPauseMusic } as? AutoPauseMusic
        // Only the first AutoPauseMusic in the list counts, and when none is found, support falls
        // back to false.
        supported = autoPauseMusicFeature?.supported ?: false
        enabled = if (autoPauseMusicFeature?.enabled != null) enabled ?: autoPauseMusicFeature.enabled else null
        return this
    }

    override fun updateWithValidContentsOf(feature: Feature?): AutoPauseMusic {
        if (feature !is AutoPauseMusic) return this
        // A null incoming enabled means no change, so updates never clear a value already set.
        enabled = feature.enabled ?: enabled
        return this
    }
}
