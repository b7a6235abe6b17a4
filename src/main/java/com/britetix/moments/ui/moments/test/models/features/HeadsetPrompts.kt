/*
 * Keeps an on/off headset-prompt setting and reconciles it with peer Feature objects by mutating
 * this instance, returning it for chaining.
 */
package com.britetix.moments.ui.moments.test.models.features

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HeadsetPrompts(
    @Expose(deserialize = false, serialize = false) override var supported: Boolean = false,
    override var enabled: Boolean? = null
) : Feature(), OnOffFeature, Parcelable {

    /**
     * Only a non-null enabled from a matching HeadsetPrompts overwrites the current value, so
     * partial updates keep existing choices.
     */
    override fun updateWithValidContentsOf(feature: Feature?): HeadsetPrompts {
        (feature as? HeadsetPrompts)?.let {
            enabled = it.enabled ?: enabled
        }
        return this
    }
    override fun defineFunctionalityWith(features: List<Feature>): HeadsetPrompts {
        val headsetPrompts: HeadsetPrompts? = features.firstOrNull { it is HeadsetPrompts } as? HeadsetPrompts
        supported = headsetPrompts?.supported ?: false
        // For example, a local null with reported true gives true, and a reported null gives null
        // whatever the local value.
        enabled = if (headsetPrompts?.enabled == null) null else (enabled ?: headsetPrompts.enabled)
        return this
    }
}
