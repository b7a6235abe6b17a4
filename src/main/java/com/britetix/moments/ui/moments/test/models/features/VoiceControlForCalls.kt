/*
 * Voice-control-for-calls on/off state. updateWithValidContentsOf copies another instance's
 * enabled only when it is non-null, and defineFunctionalityWith sets support from the first
 * matching entry in a list.
 */
package com.britetix.moments.ui.moments.test.models.features

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VoiceControlForCalls(
    @Expose(deserialize = false, serialize = false)
    override var supported: Boolean = false,
    override var enabled: Boolean? = null
) : Feature(), OnOffFeature, Parcelable {

    override fun updateWithValidContentsOf(feature: Feature?) = apply {
        if (feature !is VoiceControlForCalls) return@apply
        enabled = feature.enabled ?: enabled
    }

    override fun defineFunctionalityWith(features: List<Feature>) = apply {
        val voiceControlForCall = features.firstOrNull { it is VoiceControlForCalls } as? VoiceControlForCalls
        this.supported = voiceControlForCall?.supported ?: false
        // With no matching entry, supported is false and enabled is null; own null and listed
        // false gives false.
        this.enabled = voiceControlForCall?.enabled?.let { enabled ?: it }
    }
}
