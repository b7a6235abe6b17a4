/*
 * Test-moment model for active noise cancellation. It holds a support flag that Gson neither reads
 * nor writes, and a state string limited by the constants below.
 */
package com.britetix.moments.ui.moments.test.models.features

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ActiveNoiseCancellation(
    @Expose(serialize = false, deserialize = false)
    override var supported: Boolean = false,
    var state: String? = null
) : Feature(), Parcelable {

    override fun defineFunctionalityWith(features: List<Feature>): Feature {
        val newActiveNoiseCancellationFeature = features
            .firstOrNull { feature -> feature is ActiveNoiseCancellation } as ActiveNoiseCancellation?
        supported = newActiveNoiseCancellationFeature?.supported ?: false
        // Keeps its own state when it is set, else takes the incoming one. A null incoming feature
        // or state sets state to null. For example, own null and incoming "on" gives "on".
        state = newActiveNoiseCancellationFeature?.state?.let { this.state ?: it }
        return this
    }

    override fun updateWithValidContentsOf(feature: Feature?): ActiveNoiseCancellation {
        if (feature !is ActiveNoiseCancellation) {
            return this
        }

        // A null incoming state keeps the current one.
        state = feature.state ?: state

        return this
    }

    /**
     * REDUCED counts as on here.
     */
    fun isOn() = state == ON || state == REDUCED

    companion object {
        const val ON = "on"
        const val OFF = "off"
        const val REDUCED = "reduced"
    }
}
