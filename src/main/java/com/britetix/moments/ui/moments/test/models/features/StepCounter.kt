package com.britetix.moments.ui.moments.test.models.features

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StepCounter(
    override var supported: Boolean = false
) : Feature(), Parcelable {

    override fun updateWithValidContentsOf(feature: Feature?): Feature {
        // Only the supported flag is kept; there is nothing to take over from the other feature.
        return this
    }

    override fun defineFunctionalityWith(features: List<Feature>): Feature = apply {
        val stepCounter = features.firstOrNull { it is StepCounter } as? StepCounter
        // Only the first StepCounter in the list counts; if none is found, it is unsupported.
        this.supported = stepCounter?.supported ?: false
    }
}
