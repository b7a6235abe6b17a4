/*
 * Holds parcelable equalizer band frequencies and gains. Support and lists come from the first
 * equalizer in a feature list, non-null values from another equalizer are then laid over them, and
 * gains are compared index by index.
 */
package com.britetix.moments.ui.moments.test.models.features

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MusicEqualizer(
    @Expose(serialize = false, deserialize = false) override var supported: Boolean = false,
    var bandFrequencies: List<Long>? = null,
    var gainPercentages: List<Int>? = null
) : Feature(), Parcelable {

    override fun defineFunctionalityWith(features: List<Feature>): MusicEqualizer {
        val currentFeature: MusicEqualizer? = features.find { it is MusicEqualizer } as? MusicEqualizer

        this.supported = currentFeature?.supported ?: false
        // This instance's own list wins when set, otherwise the matched one is used; a null list
        // on the matched feature clears this one.
        this.bandFrequencies = currentFeature?.bandFrequencies?.let { this.bandFrequencies ?: it }
        this.gainPercentages = currentFeature?.gainPercentages?.let { this.gainPercentages ?: it }
        return this
    }

    override fun updateWithValidContentsOf(feature: Feature?): Feature {
        val newFeature: MusicEqualizer = (feature as? MusicEqualizer) ?: return this

        this.bandFrequencies = newFeature.bandFrequencies ?: this.bandFrequencies
        this.gainPercentages = newFeature.gainPercentages ?: this.gainPercentages
        return this
    }

    /**
     * True if gains are null, or if any own index differs or is missing in the other list; extra
     * entries there are ignored, so [10,20] against [10,20,30] gives false.
     */
    fun shouldUpdateGainPercentages(otherGainPercentages: List<Int>): Boolean =
        gainPercentages
            ?.mapIndexed { index, i -> otherGainPercentages.getOrNull(index) is Int && i == otherGainPercentages[index] }
            ?.contains(false)
            ?: true
}
