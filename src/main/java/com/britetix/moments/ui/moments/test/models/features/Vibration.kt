/*
 * Vibration on/off state. Another Vibration's non-null enabled overrides this one, and support
 * comes from the first Vibration in a feature list, or false if there is none.
 */
package com.britetix.moments.ui.moments.test.models.features

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Vibration(
    @Expose(deserialize = false, serialize = false)
    override var supported: Boolean = false,
    override var enabled: Boolean? = null
) : Feature(), OnOffFeature, Parcelable {

    override fun updateWithValidContentsOf(feature: Feature?) = apply {
        if (feature !is Vibration) return@apply
        enabled = feature.enabled ?: enabled
    }

    override fun defineFunctionalityWith(features: List<Feature>) = apply {
        val vibration = features.firstOrNull { it is Vibration } as? Vibration
        this.supported = vibration?.supported ?: false
        // Own enabled survives only if the listed Vibration reports a value; otherwise it becomes
        // null.
        this.enabled = vibration?.enabled?.let { enabled ?: it }
    }
}
