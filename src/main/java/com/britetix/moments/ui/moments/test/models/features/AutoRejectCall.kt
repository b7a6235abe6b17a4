/*
 * Holds the auto-reject-call toggle, whose support comes from a matching feature in a list and
 * whose enabled state is merged in place.
 */
package com.britetix.moments.ui.moments.test.models.features

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AutoRejectCall(
    @Expose(deserialize = false, serialize = false)
    override var supported: Boolean = false,
    override var enabled: Boolean? = null
) : Feature(), OnOffFeature, Parcelable {
    override fun defineFunctionalityWith(features: List<Feature>): AutoRejectCall {
        val autoRejectFeature = features.firstOrNull { it is AutoRejectCall } as? AutoRejectCall
        supported = autoRejectFeature?.supported ?: false
        // Takes the list's value only when this one is null; if the list entry is missing or has
        // null, enabled is reset to null.
        enabled = if (autoRejectFeature?.enabled != null) enabled ?: autoRejectFeature.enabled else null
        return this
    }

    override fun updateWithValidContentsOf(feature: Feature?): AutoRejectCall {
        if (feature !is AutoRejectCall) return this
        enabled = feature.enabled ?: enabled
        return this
    }
}
