/*
 * Holds a supported flag and a nullable enabled flag, synced against other features: a list
 * supplies support and an initial value, and a single feature supplies overrides.
 */
package com.britetix.moments.ui.moments.test.models.features

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IncomingCallId(
    @Expose(deserialize = false, serialize = false)
    override var supported: Boolean = false,
    override var enabled: Boolean? = null
) : Feature(), OnOffFeature, Parcelable {

    override fun defineFunctionalityWith(features: List<Feature>) = apply {
        val newIncomingCallIdFeature = features.firstOrNull {
            it is IncomingCallId
        } as IncomingCallId?

        supported = newIncomingCallIdFeature?.supported ?: false
        // With no IncomingCallId in the list, supported becomes false and enabled becomes null.
        enabled = if (newIncomingCallIdFeature?.enabled == null) null else enabled
            ?: newIncomingCallIdFeature.enabled
    }

    /**
     * A null or non-matching feature leaves this object unchanged, and apply still returns it.
     */
    override fun updateWithValidContentsOf(feature: Feature?) = apply {
        if (feature !is IncomingCallId) return@apply
        enabled = feature.enabled ?: enabled
    }
}
