/*
 * Side-tone on/off and level state. updateWithValidContentsOf overlays another SideTone's non-null
 * values. defineFunctionalityWith takes support from a feature list and keeps each value only
 * where that list's SideTone has one.
 */
package com.britetix.moments.ui.moments.test.models.features

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SideTone(
    @Expose(deserialize = false, serialize = false)
    override var supported: Boolean = false,
    override var enabled: Boolean? = null,
    var levelPercentage: Int? = null,
    var levelSteps: Int? = null,
) : Feature(), OnOffFeature, Parcelable {

    override fun updateWithValidContentsOf(feature: Feature?) = apply {
        // A null or non-SideTone argument leaves this instance unchanged.
        if (feature !is SideTone) return@apply
        enabled = feature.enabled ?: enabled
        levelPercentage = feature.levelPercentage ?: levelPercentage
        levelSteps = feature.levelSteps ?: levelSteps
    }

    override fun defineFunctionalityWith(features: List<Feature>) = apply {
        val sideTone = features.firstOrNull { it is SideTone } as? SideTone
        this.supported = sideTone?.supported ?: false
        // Own value wins when both are set, so own true and listed false gives true, but a listed
        // null clears even an own true.
        this.enabled = sideTone?.enabled?.let { enabled ?: it }
        this.levelSteps = sideTone?.levelSteps?.let { levelSteps ?: it }
        this.levelPercentage = sideTone?.levelPercentage?.let { levelPercentage ?: it }
    }
}
