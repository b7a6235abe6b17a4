/*
 * Holds a supported flag and a nullable state string: the first MultiVibration in a list decides
 * support and fills an unset state, and updateWithValidContentsOf takes any non-null incoming
 * state.
 */
package com.britetix.moments.ui.moments.test.models.features

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MultiVibration(
    @Expose(deserialize = false, serialize = false)
    override var supported: Boolean = false,
    var state: String? = null
) : Feature(), Parcelable {

    override fun defineFunctionalityWith(features: List<Feature>): Feature = apply {
        val newStereoRingFeature = features.firstOrNull {
            it is MultiVibration
        } as MultiVibration?

        supported = newStereoRingFeature?.supported ?: false
        // Example: state "on" with incoming "off" keeps "on"; state null with incoming "off" gives
        // "off"; a null incoming state gives null.
        state = if (newStereoRingFeature?.state == null) null else state
            ?: newStereoRingFeature.state
    }

    override fun updateWithValidContentsOf(feature: Feature?): Feature = apply {
        if (feature !is MultiVibration) return@apply

        state = feature.state ?: state
    }
    /**
     * Named state values; state itself accepts any string.
     */
    companion object {
        const val ON = "on"
        const val OFF = "off"
        const val INCOMING_CALLS = "incomingCalls"
    }
}
