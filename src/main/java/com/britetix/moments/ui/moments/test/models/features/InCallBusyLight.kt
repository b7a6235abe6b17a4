/*
 * Holds a supported flag and a nullable enabled flag, merged from other Feature objects:
 * defineFunctionalityWith fills gaps from the first matching list entry, while
 * updateWithValidContentsOf lets a non-null incoming value overwrite.
 */
package com.britetix.moments.ui.moments.test.models.features

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InCallBusyLight(
    @Expose(deserialize = false, serialize = false)
    override var supported: Boolean = false,
    override var enabled: Boolean? = null
) : Feature(), OnOffFeature, Parcelable {

    override fun defineFunctionalityWith(features: List<Feature>): Feature = apply {
        val newMicFeature = features.firstOrNull {
            it is InCallBusyLight
        } as InCallBusyLight?

        supported = newMicFeature?.supported ?: false
        // A null incoming value clears enabled; otherwise a value already set wins, so current
        // true with incoming false stays true.
        enabled = if (newMicFeature?.enabled == null) null else enabled
            ?: newMicFeature.enabled
    }

    override fun updateWithValidContentsOf(feature: Feature?): Feature = apply {
        if (feature !is InCallBusyLight) return@apply
        enabled = feature.enabled ?: enabled
    }
}
