/*
 * Test-moment model for auto answer call, an on/off feature whose support flag is excluded from
 * Gson.
 */
package com.britetix.moments.ui.moments.test.models.features

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AutoAnswerCall(
    @Expose(serialize = false, deserialize = false)
    override var supported: Boolean = false,
    override var enabled: Boolean? = null
) : Feature(), OnOffFeature, Parcelable {

    override fun defineFunctionalityWith(features: List<Feature>): AutoAnswerCall {
        val autoAnswerCallFeature = features
            .firstOrNull { feature -> feature is AutoAnswerCall } as AutoAnswerCall?
        supported = autoAnswerCallFeature?.supported ?: false
        // Keeps its own enabled value if set, else takes the incoming one. It becomes null when no
        // AutoAnswerCall is in the list or its enabled is null.
        enabled = autoAnswerCallFeature?.enabled?.let { enabled ?: it }

        return this
    }

    override fun updateWithValidContentsOf(feature: Feature?): AutoAnswerCall {
        if (feature !is AutoAnswerCall) {
            return this
        }

        // Only a non-null incoming value overwrites enabled.
        enabled = feature.enabled ?: enabled

        return this
    }
}
