/*
 * Holds an on/off button-sound setting that is merged in place from other Feature values, and both
 * merge methods return the same mutated instance so calls can be chained.
 */
package com.britetix.moments.ui.moments.test.models.features

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ButtonSounds(
    @Expose(deserialize = false, serialize = false) override var supported: Boolean = false,
    override var enabled: Boolean? = null
) : Feature(), OnOffFeature, Parcelable {

    /**
     * Takes only a non-null enabled from another ButtonSounds; a null argument or another Feature
     * subtype leaves this unchanged, and supported is never touched.
     */
    override fun updateWithValidContentsOf(feature: Feature?): ButtonSounds {
        (feature as? ButtonSounds)?.let {
            enabled = it.enabled ?: enabled
        }
        return this
    }

    override fun defineFunctionalityWith(features: List<Feature>): ButtonSounds {
        val buttonSounds: ButtonSounds? = features.firstOrNull { it is ButtonSounds } as? ButtonSounds
        supported = buttonSounds?.supported ?: false
        // A null reported value clears the setting; otherwise a local non-null choice wins, so
        // local true with reported false stays true.
        enabled = if (buttonSounds?.enabled == null) null else (enabled ?: buttonSounds.enabled)
        return this
    }
}
