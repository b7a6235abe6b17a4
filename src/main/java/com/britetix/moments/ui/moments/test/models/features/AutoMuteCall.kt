/*
 * Merges the auto-mute-call state from a feature list and from later updates, changing this
 * instance in place and returning it.
 */
package com.britetix.moments.ui.moments.test.models.features

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AutoMuteCall(
    @Expose(deserialize = false, serialize = false)
    override var supported: Boolean = false,
    override var enabled: Boolean? = null
) : Feature(), OnOffFeature, Parcelable {
    override fun defineFunctionalityWith(features: List<Feature>): Feature {
        val autoMuteFeature = features.firstOrNull { it is AutoMuteCall } as? AutoMuteCall
        supported = autoMuteFeature?.supported ?: false
        // Own value wins only when the list's entry is non-null: own true with list false gives
        // true, own null with list false gives false, and list null gives null.
        enabled = if (autoMuteFeature?.enabled != null) enabled ?: autoMuteFeature.enabled else null
        return this
    }

    override fun updateWithValidContentsOf(feature: Feature?): Feature {
        if (feature !is AutoMuteCall) return this
        enabled = feature.enabled ?: enabled
        return this
    }
}
