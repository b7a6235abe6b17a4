/*
 * Holds a supported flag and a nullable setting string: the first InCallEqualizer in a list
 * decides support and fills an unset setting, and updateWithValidContentsOf takes any non-null
 * incoming setting.
 */
package com.britetix.moments.ui.moments.test.models.features

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InCallEqualizer(
    @Expose(deserialize = false, serialize = false)
    override var supported: Boolean = false,
    var setting: String? = null
) : Feature(), Parcelable {

    override fun defineFunctionalityWith(features: List<Feature>) = apply {
        val newEqualizerFeature = features.firstOrNull {
            it is InCallEqualizer
        } as InCallEqualizer?

        supported = newEqualizerFeature?.supported ?: false
        // If the list has no InCallEqualizer or its setting is null, setting becomes null;
        // otherwise the current setting is kept when present.
        setting = if (newEqualizerFeature?.setting == null) null else setting
            ?: newEqualizerFeature.setting
    }

    override fun updateWithValidContentsOf(feature: Feature?) = apply {
        if (feature !is InCallEqualizer) return@apply

        setting = feature.setting ?: setting
    }
    /**
     * Named setting values; setting is a plain String, so nothing here limits it to these.
     */
    companion object {
        const val DEFAULT = "defaultBritetix"
        const val ENHANCE_BASS = "enhanceBass"
        const val ENHANCE_TREBLE = "enhanceTreble"
    }
}
