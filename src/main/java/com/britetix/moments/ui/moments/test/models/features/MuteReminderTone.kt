/*
 * Parcelable on/off setting for a mute reminder tone. Support and enabled state are first read
 * from the matching entry in a feature list, and a later update lays over them only a non-null
 * enabled value from another instance.
 */
package com.britetix.moments.ui.moments.test.models.features

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MuteReminderTone(
    @Expose(serialize = false, deserialize = false) override var supported: Boolean = false,
    override var enabled: Boolean? = null,
) : Feature(), OnOffFeature, Parcelable {

    override fun defineFunctionalityWith(features: List<Feature>): MuteReminderTone {
        val currentFeature: MuteReminderTone? =
            features.find { it is MuteReminderTone } as? MuteReminderTone

        this.supported = currentFeature?.supported ?: false
        // The own value wins if set, but becomes null when the list entry has none.
        this.enabled = currentFeature?.enabled?.let { this.enabled ?: it }
        return this
    }

    override fun updateWithValidContentsOf(feature: Feature?): MuteReminderTone {
        val newFeature: MuteReminderTone = (feature as? MuteReminderTone) ?: return this

        this.enabled = newFeature.enabled ?: this.enabled
        return this
    }
}
