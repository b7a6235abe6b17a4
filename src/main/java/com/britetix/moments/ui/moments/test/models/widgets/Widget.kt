/*
 * Base for widget models: each carries a name, an optional enabled flag and a mutable Supported
 * result, which defineFunctionalityWith fills from a feature list so callers can read it back
 * through isSupported.
 */
package com.britetix.moments.ui.moments.test.models.widgets

import android.os.Parcelable

import com.britetix.moments.ui.moments.test.models.features.Feature
import com.britetix.moments.ui.moments.widgets.WidgetRequirementProvider

import kotlinx.android.parcel.Parcelize

sealed class Widget {

    abstract var supported: Supported

    abstract var name: String
    abstract var enabled: Boolean?

    fun isSupported(): Supported = supported

    /**
     * Overwrites supported on every call and returns the same instance, so it can be chained right
     * after construction.
     */
    fun defineFunctionalityWith(features: List<Feature>): Widget {
        supported = WidgetRequirementProvider.isWidgetSupported(name, features)
        return this
    }

    companion object {
        const val EQUALIZER_PRESETS_WIDGET_ID = "equalizerPresets"
        const val MUSIC_EQUALIZER_WIDGET_ID = "advancedEqualizer"
        const val SOUNDSCAPE_WIDGET_ID = "soundscapePlayer"
        const val AMBIENCE_WIDGET_ID = "ambienceWidget"
        const val ACTIVE_WIDGET_ID = "activeWidget"
    }

    @Parcelize
    class Supported(var value: Boolean, val level: WidgetLevel = WidgetLevel.DEFAULT) :
        Parcelable

    enum class WidgetLevel {
        DEFAULT,
        COMPLEX
    }
}
